/*
 * Keeps final references to the views of a ConstraintLayout-rooted screen: four Material chip
 * groups, a bottom page button, and an included footer held as its own nested binding. Every field
 * is set once from the constructor's arguments and getRoot hands back the root layout. No lookups
 * happen here, so callers must find and pass each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class ChipGroupBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup musicTypeChipGroup;

  @NonNull
  public final ChipGroup peopleChipGroup1;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final ChipGroup peopleChipGroup2;

  @NonNull
  public final ChipGroup peopleChipGroup3;

  /**
   * A nested binding rather than a view, so the footer's children are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarContainerBinding includedFooter;

  public ChipGroupBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup musicTypeChipGroup, @NonNull ChipGroup peopleChipGroup1,
      @NonNull PageBottomButton bottomButton, @NonNull ChipGroup peopleChipGroup2,
      @NonNull ChipGroup peopleChipGroup3, @NonNull ToolbarContainerBinding includedFooter) {
    this.rootView = rootView;
    this.musicTypeChipGroup = musicTypeChipGroup;
    this.peopleChipGroup1 = peopleChipGroup1;
    this.bottomButton = bottomButton;
    this.peopleChipGroup2 = peopleChipGroup2;
    this.peopleChipGroup3 = peopleChipGroup3;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
