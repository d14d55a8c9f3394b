package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of a list screen: toolbar, swipe refresh, recycler, fault view, add button and
 * progress bar. Every field is final and set once in the constructor.
 */
public final class ListWithFaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DefaultFault faultView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final SVSwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * This is a nested binding, not a View; reach its views through its own fields or its
     * getRoot().
     */
    @NonNull
    public final EmptyStateBinding3 loadingState;
    @NonNull
    public final ProgressBar progressBar;

    public ListWithFaultBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull DefaultFault faultView,
                                @NonNull FloatingActionButton addButton,
                                @NonNull SVSwipeRefreshLayout refreshLayout,
                                @NonNull MaterialToolbar toolbar,
                                @NonNull EmptyStateBinding3 loadingState,
                                @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.faultView = faultView;
        this.addButton = addButton;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.loadingState = loadingState;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always returns the ConstraintLayout given as the first constructor argument.
        return rootLayout;
    }
}
