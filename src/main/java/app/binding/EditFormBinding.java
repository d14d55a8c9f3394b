package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Binds an edit form with a switch input, a text input and a bottom button on a ConstraintLayout
 * root.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInputSwitch switchInput;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final EditingInputText textInput;

  /**
   * Nested binding for the bottom bar. Its views are reached through it, and its own getRoot gives
   * the bar's root.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditingInputSwitch switchInput, @NonNull PageBottomButton button,
      @NonNull EditingInputText textInput, @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.switchInput = switchInput;
    this.button = button;
    this.textInput = textInput;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
