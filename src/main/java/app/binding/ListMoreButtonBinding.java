/*
 * Holds a LinearLayout row with a MaterialButton, a label and a trailing icon, all supplied
 * ready-made by the caller; getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListMoreButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;


  /**
   * buttonName is stored as content and buttonNext as icon; only button keeps its parameter name,
   * so match by position, not by name, when calling.
   */
  public ListMoreButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView buttonName, @NonNull ImageView buttonNext) {
    this.rootView = rootView;
    this.button = button;
    this.content = buttonName;
    this.icon = buttonNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
