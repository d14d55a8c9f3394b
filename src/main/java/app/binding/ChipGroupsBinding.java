/*
 * Groups the views of a screen under a ConstraintLayout root: three chip groups, a bottom button
 * and a nested footer binding. footerSlot is itself a binding, not a view, so its inner views are
 * reached through it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class ChipGroupsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final PageBottomButton button;

  @NonNull public final ChipGroup chipGroupFirst;

  @NonNull public final ChipGroup chipGroupSecond;

  @NonNull public final ChipGroup chipGroupThird;

  @NonNull public final ToolbarContainerBinding footerSlot;

  /**
   * The three chip groups share a type, so their argument order is the only thing that tells
   * first, second and third apart.
   */
  public ChipGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton button, @NonNull ChipGroup chipGroupFirst,
      @NonNull ChipGroup chipGroupSecond, @NonNull ChipGroup chipGroupThird,
      @NonNull ToolbarContainerBinding footerSlot) {
    this.rootView = rootView;
    this.button = button;
    this.chipGroupFirst = chipGroupFirst;
    this.chipGroupSecond = chipGroupSecond;
    this.chipGroupThird = chipGroupThird;
    this.footerSlot = footerSlot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
