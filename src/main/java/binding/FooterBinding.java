package binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarContainerBinding;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ToolbarContainerBinding toolbarView;

  public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull PageBottomButton bottomButton,
      @NonNull EditText editText, @NonNull ConstraintLayout contentLayout,
      @NonNull ToolbarContainerBinding toolbarView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.editText = editText;
    this.contentLayout = contentLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
