package app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

/**
 * Binding for a detail screen made of titled groups of large text rows plus a rating bar. Field
 * names number rows and titles in the order the constructor receives them, not by what they show.
 */
public final class RatingDetailBinding implements ViewBinding {

    @NonNull
    public final ListTextItemLarge firstItem;

    @NonNull
    public final ListTextTitle firstTitle;

    @NonNull
    public final ListTextItemLarge secondItem;

    @NonNull
    public final ListTextItemLarge thirdItem;

    @NonNull
    public final ListTextItemLarge fourthItem;

    @NonNull
    public final ListTextTitle secondTitle;

    @NonNull
    public final ListTextItemLarge fifthItem;

    @NonNull
    public final ListTextTitle thirdTitle;

    @NonNull
    public final ListTextItemLarge sixthItem;

    @NonNull
    public final ListTextTitle fourthTitle;

    @NonNull
    public final ListTextItemLarge seventhItem;

    @NonNull
    public final ListTextItemLarge eighthItem;

    @NonNull
    public final ListTextItemLarge ninthItem;

    @NonNull
    public final ListTextTitle fifthTitle;

    @NonNull
    public final ListTextTitle sixthTitle;

    @NonNull
    public final ListTextItemLarge tenthItem;

    @NonNull
    public final ListTextItemLarge eleventhItem;

    @NonNull
    public final ListTextItemLarge twelfthItem;

    @NonNull
    public final ListTextItemLarge thirteenthItem;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * This is a nested binding for an included layout rather than a single view. Reach its
     * children through its own fields.
     */
    @NonNull
    public final ToolbarContainerBinding ratingSection;

    @NonNull
    public final ListTextItemLarge fourteenthItem;

    @NonNull
    public final ListTextItemLarge fifteenthItem;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes twenty-four arguments, mostly of two types. Any two ListTextItemLarge or any two
     * ListTextTitle arguments can be swapped without a compile error, so call sites must keep this
     * exact order.
     */
    public RatingDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ListTextItemLarge firstItem,
            @NonNull ListTextTitle firstTitle,
            @NonNull ListTextItemLarge secondItem,
            @NonNull ListTextItemLarge thirdItem,
            @NonNull ListTextItemLarge fourthItem,
            @NonNull ListTextTitle secondTitle,
            @NonNull ListTextItemLarge fifthItem,
            @NonNull ListTextTitle thirdTitle,
            @NonNull ListTextItemLarge sixthItem,
            @NonNull ListTextTitle fourthTitle,
            @NonNull ListTextItemLarge seventhItem,
            @NonNull ListTextItemLarge eighthItem,
            @NonNull ListTextItemLarge ninthItem,
            @NonNull ListTextTitle fifthTitle,
            @NonNull ListTextTitle sixthTitle,
            @NonNull ListTextItemLarge tenthItem,
            @NonNull ListTextItemLarge eleventhItem,
            @NonNull ListTextItemLarge twelfthItem,
            @NonNull ListTextItemLarge thirteenthItem,
            @NonNull RatingBar ratingBar,
            @NonNull ToolbarContainerBinding ratingSection,
            @NonNull ListTextItemLarge fourteenthItem,
            @NonNull ListTextItemLarge fifteenthItem) {
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.firstTitle = firstTitle;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.secondTitle = secondTitle;
        this.fifthItem = fifthItem;
        this.thirdTitle = thirdTitle;
        this.sixthItem = sixthItem;
        this.fourthTitle = fourthTitle;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
        this.twelfthItem = twelfthItem;
        this.thirteenthItem = thirteenthItem;
        this.ratingBar = ratingBar;
        this.ratingSection = ratingSection;
        this.fourteenthItem = fourteenthItem;
        this.fifteenthItem = fifteenthItem;
    }

    /**
     * Returns the ConstraintLayout root that callers attach to a parent.
     */
    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
