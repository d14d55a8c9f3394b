/*
 * Holds the views of a refreshable screen with a chip row, a scrolling content area, a list and an
 * empty state, plus three nested bindings for its top, middle and bottom sections. The constructor
 * stores each of five arguments once under its plain field and again under an alias, so both names
 * point at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.utils.ui_component.SingleLineChipGroup;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class ChipListRefreshBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final ButtonBarBinding3 topSection;

  @NonNull public final DefaultEmpty empty;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final SongGroupBinding middleSection;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SingleLineChipGroup chipGroup;

  @NonNull public final SVSwipeRefreshLayout refreshLayout;

  @NonNull public final ThreeButtonBinding bottomSection;

  /** The same views under the names that LibraryFragment reads. */
  @NonNull public final MaterialButton settingButton;

  /**
   * header maps to topSection, footer maps to middleSection rather than bottomSection, and
   * extraView maps to bottomSection.
   */
  @NonNull public final ButtonBarBinding3 header;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final SongGroupBinding footer;

  @NonNull public final ThreeButtonBinding extraView;

  /**
   * Takes eleven positional arguments, all required. No lookup happens here, so the caller decides
   * which view lands in which field.
   */
  public ChipListRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ButtonBarBinding3 topSection,
      @NonNull DefaultEmpty empty, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull SongGroupBinding middleSection,
      @NonNull RecyclerView recyclerView, @NonNull SingleLineChipGroup chipGroup,
      @NonNull SVSwipeRefreshLayout refreshLayout, @NonNull ThreeButtonBinding bottomSection) {
    this.rootView = rootView;
    this.button = button;
    this.topSection = topSection;
    this.empty = empty;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.middleSection = middleSection;
    this.recyclerView = recyclerView;
    this.chipGroup = chipGroup;
    this.refreshLayout = refreshLayout;
    this.bottomSection = bottomSection;
    // The alias fields are set from the same parameters as the plain ones. A change made through
    // either name affects the one view, and there is no separate copy to keep in sync.
    this.settingButton = button;
    this.header = topSection;
    this.listContainer = contentLayout;
    this.footer = middleSection;
    this.extraView = bottomSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
