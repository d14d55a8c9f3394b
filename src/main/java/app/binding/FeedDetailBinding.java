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

/**
 * Binding for a feed detail screen with 26 views, six of them nested bindings for included
 * layouts. getRoot returns rootLayout only.
 */
public final class FeedDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * headerLayout is a ConstraintLayout field distinct from rootLayout. Use it for the header's
     * own constraints, not as the binding root.
     */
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

    /**
     * recyclerView and secondRecyclerView are separate lists. Each needs its own adapter and
     * layout manager before it shows anything.
     */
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

    /**
     * The six buttons are named only by order. A name says nothing about which action a button
     * triggers.
     */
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

    /**
     * Parameters must stay in field declaration order. Many share a type, such as six
     * MaterialButtons and three RecyclerView or SimpleDraweeView pairs, so a swapped argument
     * compiles without error and binds the wrong view.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
