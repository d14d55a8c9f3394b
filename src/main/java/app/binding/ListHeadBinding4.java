package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import android.widget.LinearLayout;

/**
 * Binding for a list section with a list head, a title, a more button, a divider and a
 * RecyclerView. contentLayout is a second ConstraintLayout besides the root.
 */
public final class ListHeadBinding4 implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ListHead listHead;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final ConstraintLayout rootLayout;
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout fentaNiaColumnContent;

  @NonNull
  public final TextView fentaNiaColumnDescription;

  @NonNull
  public final RecyclerView fentaNiaColumnRecyclerView;

  @NonNull
  public final TextView fentaNiaColumnTitle;

  @NonNull
  public final View fentaNiaShowMore;


    /**
     * rootLayout and contentLayout are both ConstraintLayouts, so swapping them compiles. getRoot
     * would then return the wrong one.
     */
    public ListHeadBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView,
            @NonNull ListHead listHead,
            @NonNull MaterialButton moreButton,
      @NonNull View background,
      @NonNull LinearLayout fentaNiaColumnContent,
      @NonNull TextView fentaNiaColumnDescription,
      @NonNull RecyclerView fentaNiaColumnRecyclerView,
      @NonNull TextView fentaNiaColumnTitle,
      @NonNull View fentaNiaShowMore) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.listHead = listHead;
        this.moreButton = moreButton;
    this.background = background;
    this.fentaNiaColumnContent = fentaNiaColumnContent;
    this.fentaNiaColumnDescription = fentaNiaColumnDescription;
    this.fentaNiaColumnRecyclerView = fentaNiaColumnRecyclerView;
    this.fentaNiaColumnTitle = fentaNiaColumnTitle;
    this.fentaNiaShowMore = fentaNiaShowMore;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
