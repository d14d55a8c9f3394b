/*
 * Holds typed references to the views of an artist header screen, so callers can reach each one
 * without repeated id lookups. The constructor stores what it is given, one argument per field,
 * and getRoot hands back the outer swipe-refresh layout. Three fields are nested binding objects
 * rather than views, so their inner views take a second hop, for example through includedBottom's
 * own fields. The class keeps no other state and does no work after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewPrima;
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewSeco;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * Every field is final and set once in the constructor, so the views a caller sees never change
 * for the life of the object; showing a rebuilt screen means making a new binding.
 */
public final class ArtistHeaderBinding implements ViewBinding {
    @NonNull
    public final SVSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ListHead listHead;

    /**
     * A nested binding, not a view; its root and children come from the object passed in, and this
     * class never inspects them.
     */
    @NonNull
    public final ListHeadBinding3 includedTop;

    /**
     * A second refresh layout, separate from refreshLayout; getRoot never returns this one.
     */
    @NonNull
    public final SVSwipeRefreshLayout secondRefreshLayout;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final ShortcutViewSeco shortcutSecond;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * A nested binding like includedTop, typed to the empty-state layout binding.
     */
    @NonNull
    public final EmptyStateBinding3 includedStats;

    @NonNull
    public final SVNumberAnimText animatedCount;

    @NonNull
    public final ShortcutViewSeco shortcutThird;

    @NonNull
    public final ReadMoreTextView bioText;

    @NonNull
    public final ShortcutViewSeco shortcutFourth;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ShortcutViewPrima shortcutFirst;

    /**
     * A third nested binding; its views are reached through its own fields.
     */
    @NonNull
    public final HorizontalListBinding includedBottom;

    public ArtistHeaderBinding(
            @NonNull SVSwipeRefreshLayout refreshLayout,
            @NonNull TextView titleText,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ListHead listHead,
            @NonNull ListHeadBinding3 includedTop,
            @NonNull SVSwipeRefreshLayout secondRefreshLayout,
            @NonNull MaterialButton menuButton,
            @NonNull MaterialToolbar toolbar,
            @NonNull SimpleDraweeView coverImage,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull TextView nameText,
            @NonNull TextView followerText,
            @NonNull ShortcutViewSeco shortcutSecond,
            @NonNull TextView countText,
            @NonNull TextView statusText,
            @NonNull EmptyStateBinding3 includedStats,
            @NonNull SVNumberAnimText animatedCount,
            @NonNull ShortcutViewSeco shortcutThird,
            @NonNull ReadMoreTextView bioText,
            @NonNull ShortcutViewSeco shortcutFourth,
            @NonNull TextView emptyText,
            @NonNull NestedScrollView scrollView,
            @NonNull AppBarLayout appBar,
            @NonNull ShortcutViewPrima shortcutFirst,
            @NonNull HorizontalListBinding includedBottom) {
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.listHead = listHead;
        this.includedTop = includedTop;
        this.secondRefreshLayout = secondRefreshLayout;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.followerText = followerText;
        this.shortcutSecond = shortcutSecond;
        this.countText = countText;
        this.statusText = statusText;
        this.includedStats = includedStats;
        this.animatedCount = animatedCount;
        this.shortcutThird = shortcutThird;
        this.bioText = bioText;
        this.shortcutFourth = shortcutFourth;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.appBar = appBar;
        this.shortcutFirst = shortcutFirst;
        this.includedBottom = includedBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The refresh layout is the outermost view, so this is what callers add to a parent, not
        // headerLayout or scrollView.
        return refreshLayout;
    }

}
