/*
 * Holds a choice form: a RadioGroup, a PageBottomButton and a bottom bar bound through a nested
 * BottomBarBinding, inside a ConstraintLayout root. The constructor stores each reference
 * unchanged and performs no lookups, so every view must come from one inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class RadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BottomBarBinding bottomBar;

  public RadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton bottomButton, @NonNull RadioGroup radioGroup,
      @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.radioGroup = radioGroup;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
