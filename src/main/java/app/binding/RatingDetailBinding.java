/*
 * Inflates and binds a detail layout under a ConstraintLayout root: fifteen ListTextItemLarge
 * items, six ListTextTitle rows, a rating bar and one included toolbar container. inflate builds
 * the tree without attaching it, optionally adds it to the parent, then calls bind. bind looks up
 * the twenty-three children by id in the constructor's parameter order and stops at the first
 * absent one, throwing NullPointerException with that id's resource name. Once the included
 * container is found, it is handed to its own bind. All fields are final and set once, so the
 * binding reflects the tree as it was when bound.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class RatingDetailBinding implements ViewBinding {

    /**
     * The fields interleave title rows among the items in the same order the constructor
     * parameters and the lookups in bind use.
     */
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

    /**
     * Read or set the rating directly on this widget; the binding keeps no value of its own.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Holds the nested binding, not the raw view; bind converts the found view with
     * ToolbarContainerBinding.bind.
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
     * Takes the root plus twenty-three children. Swapping two arguments of the same type, such as
     * two ListTextItemLarge items, still compiles but mislabels the fields, so keep this order
     * matched to the final call in bind.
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

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static RatingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.rating_detail, parent, false);
    if (attachToParent) {
      // With attachToParent set and no parent, this throws NullPointerException before any view is
      // bound.
      parent.addView(root);
    }
    // Bind runs after the add, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static RatingDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the message names after a break.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // Each step sets id first and then looks up, so a break always leaves id on the view that
      // was null.
      id = R.id.firstItem;
      ListTextItemLarge firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      // For example, when firstTitle is absent: firstItem was found, id becomes R.id.firstTitle,
      // the lookup returns null and the message names firstTitle. Nothing after it is searched.
      id = R.id.firstTitle;
      ListTextTitle firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ListTextItemLarge secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      ListTextItemLarge thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourthItem;
      ListTextItemLarge fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      ListTextTitle secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.fifthItem;
      ListTextItemLarge fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.thirdTitle;
      ListTextTitle thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.sixthItem;
      ListTextItemLarge sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = R.id.fourthTitle;
      ListTextTitle fourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitle == null) {
        break missingId;
      }

      id = R.id.seventhItem;
      ListTextItemLarge seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = R.id.eighthItem;
      ListTextItemLarge eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }

      id = R.id.ninthItem;
      ListTextItemLarge ninthItem = ViewBindings.findChildViewById(rootView, id);
      if (ninthItem == null) {
        break missingId;
      }

      id = R.id.fifthTitle;
      ListTextTitle fifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitle == null) {
        break missingId;
      }

      id = R.id.sixthTitle;
      ListTextTitle sixthTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixthTitle == null) {
        break missingId;
      }

      id = R.id.tenthItem;
      ListTextItemLarge tenthItem = ViewBindings.findChildViewById(rootView, id);
      if (tenthItem == null) {
        break missingId;
      }

      id = R.id.eleventhItem;
      ListTextItemLarge eleventhItem = ViewBindings.findChildViewById(rootView, id);
      if (eleventhItem == null) {
        break missingId;
      }

      id = R.id.twelfthItem;
      ListTextItemLarge twelfthItem = ViewBindings.findChildViewById(rootView, id);
      if (twelfthItem == null) {
        break missingId;
      }

      id = R.id.thirteenthItem;
      ListTextItemLarge thirteenthItem = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthItem == null) {
        break missingId;
      }

      // The rating bar is looked up like the text items. A different widget type at this id would
      // fail at the generic assignment with ClassCastException.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its root is needed here; the nested
      // binding does the typed lookups.
      id = R.id.ratingSection;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }
      // This can throw its own NullPointerException for a view missing inside the include, before
      // fourteenthItem and fifteenthItem are checked.
      ToolbarContainerBinding binding_ratingSection = ToolbarContainerBinding.bind(ratingSection);

      // The last two items come after the include in lookup order. A layout missing both the
      // include and fourteenthItem therefore reports the include.
      id = R.id.fourteenthItem;
      ListTextItemLarge fourteenthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthItem == null) {
        break missingId;
      }

      id = R.id.fifteenthItem;
      ListTextItemLarge fifteenthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthItem == null) {
        break missingId;
      }

      // The argument order mirrors the constructor exactly, and the root cast expects a
      // ConstraintLayout.
      return new RatingDetailBinding((ConstraintLayout) rootView, firstItem, firstTitle, secondItem,
          thirdItem, fourthItem, secondTitle, fifthItem, thirdTitle, sixthItem, fourthTitle,
          seventhItem, eighthItem, ninthItem, fifthTitle, sixthTitle, tenthItem, eleventhItem,
          twelfthItem, thirteenthItem, ratingBar, binding_ratingSection, fourteenthItem,
          fifteenthItem);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; an
    // id unknown to the resources would itself throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
