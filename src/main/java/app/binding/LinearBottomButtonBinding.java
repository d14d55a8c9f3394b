/*
 * Wraps a linear-layout root and a single page-bottom button, both supplied by the caller, so the
 * button can be reached through a typed field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class LinearBottomButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageBottomButton button;

  public LinearBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PageBottomButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
