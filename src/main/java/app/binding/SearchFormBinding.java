/*
 * Holds a FrameLayout root with two EditText inputs, a title, an action MaterialButton and a
 * nested FooterBinding3, all built by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A binding object rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final FooterBinding3 footer;

  /**
   * firstInput and secondInput share a type, so their order at the call site decides which field
   * gets which input.
   */
  public SearchFormBinding(@NonNull FrameLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull FooterBinding3 footer) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
