package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Holds the views of one inflated layout so callers reach them without repeated lookups. Every
 * field is final and set once in the constructor, so the binding stays tied to the view tree it
 * was built from.
 */
public final class TabbedRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInputIcon firstIcon;

  @NonNull
  public final EditingInputIcon secondIcon;

  @NonNull
  public final EditingInputContent firstContent;

  @NonNull
  public final EditingInputContent secondContent;

  @NonNull
  public final EditingInputContent thirdContent;

  @NonNull
  public final EditingInputContent fourthContent;

  @NonNull
  public final EditingInputIcon thirdIcon;

  @NonNull
  public final EditingInputIcon fourthIcon;

  @NonNull
  public final EditingInputContent fifthContent;

  @NonNull
  public final EditingInputText textInput;

  @NonNull
  public final PageBottomButton actionButton;

  /**
   * Held as a nested binding rather than a view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarContainerBinding toolbarBinding;

  public TabbedRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditingInputIcon firstIcon, @NonNull EditingInputIcon secondIcon,
      @NonNull EditingInputContent firstContent, @NonNull EditingInputContent secondContent,
      @NonNull EditingInputContent thirdContent, @NonNull EditingInputContent fourthContent,
      @NonNull EditingInputIcon thirdIcon, @NonNull EditingInputIcon fourthIcon,
      @NonNull EditingInputContent fifthContent, @NonNull EditingInputText textInput,
      @NonNull PageBottomButton actionButton, @NonNull ToolbarContainerBinding toolbarBinding) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.thirdContent = thirdContent;
    this.fourthContent = fourthContent;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthContent = fifthContent;
    this.textInput = textInput;
    this.actionButton = actionButton;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the layout root, the view to attach or show.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
