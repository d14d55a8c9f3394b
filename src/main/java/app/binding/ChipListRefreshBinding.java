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
import com.lorvinix.lorvinix.R;

/**
 * Groups one layout's views with three nested bindings for its top, middle and bottom sections.
 * Each nested binding owns its own views.
 */
public final class ChipListRefreshBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final ChipListTopBinding topSection;

  @NonNull public final DefaultEmpty empty;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final ChipListMiddleBinding middleSection;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SingleLineChipGroup chipGroup;

  @NonNull public final SVSwipeRefreshLayout refreshLayout;

  @NonNull public final ChipListBottomBinding bottomSection;
  @NonNull
  public final LinearLayout extraView;

  @NonNull
  public final View footer;

  @NonNull
  public final DefaultEmpty header;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View listContainer;

  @NonNull
  public final View settingButton;

  /**
   * Each of the eleven parameters has a distinct type, so a misordered call fails to compile
   * instead of wiring a view to the wrong field.
   */
  public ChipListRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ChipListTopBinding topSection,
      @NonNull DefaultEmpty empty, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull ChipListMiddleBinding middleSection,
      @NonNull RecyclerView recyclerView, @NonNull SingleLineChipGroup chipGroup,
      @NonNull SVSwipeRefreshLayout refreshLayout, @NonNull ChipListBottomBinding bottomSection,
      @NonNull LinearLayout extraView,
      @NonNull View footer,
      @NonNull DefaultEmpty header) {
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
    this.extraView = extraView;
    this.footer = footer;
    this.header = header;
    this.listContainer = rootView.findViewById(R.id.listContainer);
    this.settingButton = rootView.findViewById(R.id.settingButton);
  }

  /**
   * Returns the outer ConstraintLayout, not refreshLayout. Attach this view when adding the layout
   * to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
