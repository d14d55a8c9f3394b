/*
 * Binds a screen of shortcut entries: an outer SwipeRefreshLayout as root, a second refresh
 * layout, a scroll view, a wrap-height view pager, three shortcut widgets, two buttons, a progress
 * bar, a nested toolbar binding and two horizontal-section bindings. The constructor stores each
 * argument under its own name and does nothing else, so every field refers to exactly the object
 * passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewPrima;
import com.lorvinix.lorvinix.view.widget.WrapContentHeightViewPager;

public final class ShortcutListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShortcutViewPrima shortcutFirst;

    @NonNull
    public final ShortcutViewPrima shortcutSecond;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final ToolbarContainerBinding includedHeader;

    @NonNull
    public final ShortcutViewPrima shortcutThird;

    /**
     * A separate refresh layout from refreshLayout, so setting a refresh listener or refreshing
     * state on one does not affect the other.
     */
    @NonNull
    public final SwipeRefreshLayout contentRefreshLayout;

    @NonNull
    public final WrapContentHeightViewPager pager;

    /**
     * firstRow and secondRow share a binding type and are told apart only by their position in the
     * constructor, so swapping the arguments compiles without error.
     */
    @NonNull
    public final HorizontalSectionBinding firstRow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HorizontalSectionBinding secondRow;

    public ShortcutListBinding(
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton actionButton,
            @NonNull ShortcutViewPrima shortcutFirst,
            @NonNull ShortcutViewPrima shortcutSecond,
            @NonNull MaterialButton moreButton,
            @NonNull ToolbarContainerBinding includedHeader,
            @NonNull ShortcutViewPrima shortcutThird,
            @NonNull SwipeRefreshLayout contentRefreshLayout,
            @NonNull WrapContentHeightViewPager pager,
            @NonNull HorizontalSectionBinding firstRow,
            @NonNull NestedScrollView scrollView,
            @NonNull HorizontalSectionBinding secondRow) {
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.shortcutFirst = shortcutFirst;
        this.shortcutSecond = shortcutSecond;
        this.moreButton = moreButton;
        this.includedHeader = includedHeader;
        this.shortcutThird = shortcutThird;
        this.contentRefreshLayout = contentRefreshLayout;
        this.pager = pager;
        this.firstRow = firstRow;
        this.scrollView = scrollView;
        this.secondRow = secondRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns refreshLayout, the outer layout, not contentRefreshLayout.
        return refreshLayout;
    }

}
