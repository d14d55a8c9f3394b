/*
 * Wraps a layout rooted at a LinearLayoutCompat: a toolbar, title, subtitle, value, label and hint
 * text, a switch row, a notification switch and a save button, each kept in a typed field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioTorneTroLinkDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Has the same type as rootView, but the two fields are filled from separate constructor
   * arguments.
   */
  @NonNull
  public final LinearLayoutCompat switchRow;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments are stored by position with no check, and five of them are TextViews, so swapping
   * subtitleText, titleText, valueText, labelText or hintText at a call site still compiles but
   * points the fields at the wrong views.
   */
  public FragmentStudioTorneTroLinkDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton saveButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat switchRow,
      @NonNull SwitchCompat notificationSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.switchRow = switchRow;
    this.notificationSwitch = notificationSwitch;
    this.toolbar = toolbar;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
