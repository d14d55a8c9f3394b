package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Holds a LinearLayout root with a page bottom button and an input icon. The button field is
 * filled from the argument named bottom.
 */
public final class LinearBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final EditingInputIcon input;

  public LinearBottomBinding(@NonNull LinearLayout rootView, @NonNull PageBottomButton bottom,
      @NonNull EditingInputIcon input) {
    this.rootView = rootView;
    this.button = bottom;
    this.input = input;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
