package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputTags;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class TagInputBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final PageBottomButton button;

  @NonNull public final ToolbarContainerBinding footerSlot;

  @NonNull public final EditingInputTags tagsInput;

  /**
   * Argument order differs from the fields: tagsInput comes before footerSlot. All types are
   * distinct, so a mix-up fails to compile.
   */
  public TagInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton button, @NonNull EditingInputTags tagsInput,
      @NonNull ToolbarContainerBinding footerSlot) {
    this.rootView = rootView;
    this.button = button;
    this.footerSlot = footerSlot;
    this.tagsInput = tagsInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
