/*
 * Bundles a LinearLayout root with a title TextView, a ListTextIcon and a subtitle TextView,
 * stored once by the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextIcon;

public final class ListItemIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListTextIcon icon;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so swapping them at a call site compiles but shows
   * text in the wrong view.
   */
  public ListItemIconBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ListTextIcon icon, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
