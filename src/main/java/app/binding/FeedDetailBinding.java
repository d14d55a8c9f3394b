/*
 * Binds the feed post and comment screen: a ConstraintLayout root with images, texts, two recycler
 * lists, a progress bar, six buttons, an edit text, a merchandise view and six nested bindings for
 * included sub-layouts. bind walks the tree under an already inflated root, looks up every
 * required view by id in constructor order, binds each included layout through its own binding's
 * bind, and stops at the first id it cannot find. The constructor stores its arguments and then
 * fills alias fields that point at the same objects under other names, so one view can be used
 * through either name.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.FeedMerchandiseView;
import com.lorvinix.lorvinix.view.widget.SocialEditText;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class FeedDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final SimpleDraweeView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TwoLabelBinding includedHeader;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SettingsEditBinding includedItem;

    @NonNull
    public final FeedMerchandiseView merchandiseView;

    @NonNull
    public final ToggleRowBinding includedFooter;

    @NonNull
    public final LiveAudioBinding includedCard;

    @NonNull
    public final TitleBarBinding includedAction;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final SocialEditText commentEditText;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final MaterialButton buttonFour;

    @NonNull
    public final MaterialButton buttonFive;

    @NonNull
    public final MaterialButton buttonSix;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final ToolbarContainerBinding includedBottom;

    @NonNull
    public final TextView countText;

    /** The same views under the names that other callers read. */
    @NonNull
    public final TextView errorHint;

    /**
     * Refers to buttonOne; a listener set through either name lands on the one button.
     */
    @NonNull
    public final MaterialButton postFeedImage;

    /**
     * Refers to buttonThree, not buttonTwo, which keeps only its own name.
     */
    @NonNull
    public final MaterialButton postLiveAudio;

    /**
     * Refers to buttonFour.
     */
    @NonNull
    public final MaterialButton postFeedPoll;

    /**
     * Refers to buttonFive.
     */
    @NonNull
    public final MaterialButton postMerchandise;

    /**
     * Refers to buttonSix.
     */
    @NonNull
    public final MaterialButton postDraw;

    /**
     * Refers to recyclerView, the first of the two lists found by bind.
     */
    @NonNull
    public final RecyclerView imageRecyclerView;

    /**
     * Refers to secondRecyclerView, so an adapter set here replaces one set through that name.
     */
    @NonNull
    public final RecyclerView recyclerMentionUser;

    /**
     * Refers to commentEditText; the typed text comes from the one widget whichever name is read.
     */
    @NonNull
    public final SocialEditText postFeedEditText;

    /**
     * Refers to progressBar.
     */
    @NonNull
    public final ProgressBar openGraphProgressBar;

    /**
     * Shares dateText's TextView, so setText through either name replaces what the other showed.
     */
    @NonNull
    public final TextView warningText;

    /**
     * Refers to headerLayout, the ConstraintLayout found under that id, not the root layout.
     */
    @NonNull
    public final ConstraintLayout commentContentView;

    /**
     * Refers to avatarImage, not coverImage.
     */
    @NonNull
    public final SimpleDraweeView background;

    /**
     * Each parameter matches the field of the same name; nested bindings arrive already built by
     * their own bind calls.
     */
    public FeedDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull ConstraintLayout headerLayout,
            @NonNull SimpleDraweeView badgeImage,
            @NonNull TextView nameText,
            @NonNull TextView titleText,
            @NonNull TwoLabelBinding includedHeader,
            @NonNull TextView dateText,
            @NonNull RecyclerView recyclerView,
            @NonNull SettingsEditBinding includedItem,
            @NonNull FeedMerchandiseView merchandiseView,
            @NonNull ToggleRowBinding includedFooter,
            @NonNull LiveAudioBinding includedCard,
            @NonNull TitleBarBinding includedAction,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton buttonOne,
            @NonNull MaterialButton buttonTwo,
            @NonNull SocialEditText commentEditText,
            @NonNull MaterialButton buttonThree,
            @NonNull MaterialButton buttonFour,
            @NonNull MaterialButton buttonFive,
            @NonNull MaterialButton buttonSix,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull ToolbarContainerBinding includedBottom,
            @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.includedHeader = includedHeader;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.includedItem = includedItem;
        this.merchandiseView = merchandiseView;
        this.includedFooter = includedFooter;
        this.includedCard = includedCard;
        this.includedAction = includedAction;
        this.progressBar = progressBar;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.commentEditText = commentEditText;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.secondRecyclerView = secondRecyclerView;
        this.includedBottom = includedBottom;
        this.countText = countText;
        // Each alias reads this.field after that field has been assigned; moving one above its
        // source would not compile, because a blank final may not be read before it is assigned.
        this.errorHint = this.countText;
        this.postFeedImage = this.buttonOne;
        this.postLiveAudio = this.buttonThree;
        this.postFeedPoll = this.buttonFour;
        this.postMerchandise = this.buttonFive;
        this.postDraw = this.buttonSix;
        this.imageRecyclerView = this.recyclerView;
        this.recyclerMentionUser = this.secondRecyclerView;
        this.postFeedEditText = this.commentEditText;
        this.openGraphProgressBar = this.progressBar;
        this.warningText = this.dateText;
        this.commentContentView = this.headerLayout;
        this.background = this.avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, the same object that bind received as rootView.
        return rootLayout;
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            // The root is not looked up by id; it is the rootView argument itself, and the search
            // starts with the first child the screen needs.
            id = R.id.coverImage;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id; the target type is inferred from the local variable, so a view of another
            // class under this id throws ClassCastException here.
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            SimpleDraweeView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.includedHeader;
            // An included layout is first found as a plain View, because the nested binding, not
            // this one, knows its type.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and may throw its own
            // missing-view exception before the remaining ids here are tried.
            TwoLabelBinding binding_includedHeader = TwoLabelBinding.bind(includedHeader);

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.includedItem;
            View includedItem = ViewBindings.findChildViewById(rootView, id);
            if (includedItem == null) {
                break missingId;
            }
            SettingsEditBinding binding_includedItem = SettingsEditBinding.bind(includedItem);

            id = R.id.merchandiseView;
            FeedMerchandiseView merchandiseView = ViewBindings.findChildViewById(rootView, id);
            if (merchandiseView == null) {
                break missingId;
            }

            id = R.id.includedFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            ToggleRowBinding binding_includedFooter = ToggleRowBinding.bind(includedFooter);

            id = R.id.includedCard;
            View includedCard = ViewBindings.findChildViewById(rootView, id);
            if (includedCard == null) {
                break missingId;
            }
            LiveAudioBinding binding_includedCard = LiveAudioBinding.bind(includedCard);

            id = R.id.includedAction;
            View includedAction = ViewBindings.findChildViewById(rootView, id);
            if (includedAction == null) {
                break missingId;
            }
            TitleBarBinding binding_includedAction = TitleBarBinding.bind(includedAction);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.buttonOne;
            MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.buttonTwo;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.commentEditText;
            SocialEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.buttonThree;
            MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.buttonFour;
            MaterialButton buttonFour = ViewBindings.findChildViewById(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }

            id = R.id.buttonFive;
            MaterialButton buttonFive = ViewBindings.findChildViewById(rootView, id);
            if (buttonFive == null) {
                break missingId;
            }

            id = R.id.buttonSix;
            MaterialButton buttonSix = ViewBindings.findChildViewById(rootView, id);
            if (buttonSix == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.includedBottom;
            View includedBottom = ViewBindings.findChildViewById(rootView, id);
            if (includedBottom == null) {
                break missingId;
            }
            // The last nested binding; like the others it is built before countText is checked, so
            // an absent countText is reported only after every include has bound.
            ToolbarContainerBinding binding_includedBottom = ToolbarContainerBinding.bind(includedBottom);

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView must be a ConstraintLayout or the
            // cast throws. The arguments follow the constructor's order exactly, and because
            // several share a type, a swap would still compile.
            return new FeedDetailBinding((ConstraintLayout) rootView, coverImage, avatarImage,
                    headerLayout, badgeImage, nameText, titleText, binding_includedHeader, dateText,
                    recyclerView, binding_includedItem, merchandiseView, binding_includedFooter,
                    binding_includedCard, binding_includedAction, progressBar, buttonOne, buttonTwo,
                    commentEditText, buttonThree, buttonFour, buttonFive, buttonSix, secondRecyclerView,
                    binding_includedBottom, countText);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // message. For example, if badgeImage is absent after coverImage, avatarImage and
        // headerLayout were found, id is R.id.badgeImage and the message ends with id/badgeImage.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the missing view, so callers that catch it see only the
        // first absent id; later views are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
