package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.SvUserMax;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Binds a refreshable screen with an app bar, back and more buttons, and nested bindings for the
 * toolbar panel, list content, empty state and loading state. Every field is final and set once.
 */
public final class SwipeRefreshHeaderBinding implements ViewBinding {

    @NonNull
    public final SVSwipeRefreshLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final StudioStatsBinding toolbarPanel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final GridBinding listContent;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final DefaultFault emptyView;

    @NonNull
    public final ConstraintLinearBinding emptyState;

    @NonNull
    public final TwoPaneBinding loadingState;

    @NonNull
    public final SVSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SvUserMax userMax;

    /**
     * root and swipeRefresh are both SVSwipeRefreshLayout, and backButton and moreButton are both
     * ImageButton. With fifteen arguments, a swap between same-typed ones compiles without error.
     */
    public SwipeRefreshHeaderBinding(@NonNull SVSwipeRefreshLayout root, @NonNull AppBarLayout appBar, @NonNull StudioStatsBinding toolbarPanel, @NonNull ImageButton backButton, @NonNull ImageButton moreButton, @NonNull CoordinatorLayout coordinator, @NonNull GridBinding listContent, @NonNull ImageView imageView, @NonNull ProgressBar progress, @NonNull DefaultFault emptyView, @NonNull ConstraintLinearBinding emptyState, @NonNull TwoPaneBinding loadingState, @NonNull SVSwipeRefreshLayout swipeRefresh, @NonNull TextView textView, @NonNull SvUserMax userMax) {
        this.root = root;
        this.appBar = appBar;
        this.toolbarPanel = toolbarPanel;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.coordinator = coordinator;
        this.listContent = listContent;
        this.imageView = imageView;
        this.progress = progress;
        this.emptyView = emptyView;
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.swipeRefresh = swipeRefresh;
        this.textView = textView;
        this.userMax = userMax;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
