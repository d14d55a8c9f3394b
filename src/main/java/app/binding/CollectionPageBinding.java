/*
 * Holds typed references to the views of a page whose root is a swipe-to-refresh layout, so
 * callers read fields instead of searching the hierarchy. The constructor stores each of its
 * fourteen arguments in the field of the same name, and getRoot hands back refreshLayout, the view
 * a host attaches or returns as its content. One field, headerInclude, is itself a binding for an
 * included layout rather than a view, so the header's inner views are reached through it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.utils.ui_component.SingleLineChipGroup;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class CollectionPageBinding implements ViewBinding {
    /**
     * Outermost view of the page: getRoot returns this instance, so it is the view a caller
     * attaches or returns.
     */
    @NonNull
    public final SVSwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SingleLineChipGroup chipGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final ProgressBar progressSecond;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Same type as refreshLayout but a field of its own; only refreshLayout is returned as the
     * root, so code that needs this one must read it by name.
     */
    @NonNull
    public final SVSwipeRefreshLayout refreshLayoutSecond;
    /**
     * A binding rather than a view: the included header's views are read through its own fields.
     */
    @NonNull
    public final TitleButtonBinding headerInclude;

    public CollectionPageBinding(@NonNull SVSwipeRefreshLayout refreshLayout,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull FrameLayout contentFrame,
                                 @NonNull SingleLineChipGroup chipGroup,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull MaterialButton buttonFirst,
                                 @NonNull ProgressBar progressSecond,
                                 @NonNull MaterialButton buttonSecond,
                                 @NonNull RecyclerView recyclerFirst,
                                 @NonNull RecyclerView recyclerSecond,
                                 @NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull SVSwipeRefreshLayout refreshLayoutSecond,
                                 @NonNull TitleButtonBinding headerInclude) {
        this.refreshLayout = refreshLayout;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.chipGroup = chipGroup;
        this.progressBar = progressBar;
        this.buttonFirst = buttonFirst;
        this.progressSecond = progressSecond;
        this.buttonSecond = buttonSecond;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.refreshLayoutSecond = refreshLayoutSecond;
        this.headerInclude = headerInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the refresh layout rather than the app bar or coordinator layout, since the
        // refresh layout is the outermost view of this page.
        return refreshLayout;
    }
}
