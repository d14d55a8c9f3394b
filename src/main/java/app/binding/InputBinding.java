/*
 * Holds a form with one EditText, a PageBottomButton and a bottom bar held as a nested
 * BottomBarBinding, all under a ConstraintLayout root. The container field is a second
 * ConstraintLayout, passed in separately from the root. The constructor stores each argument
 * unchanged, and getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class InputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomBarBinding bottomBar;

  public InputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton bottomButton, @NonNull EditText editText,
      @NonNull ConstraintLayout container, @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.editText = editText;
    this.container = container;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
