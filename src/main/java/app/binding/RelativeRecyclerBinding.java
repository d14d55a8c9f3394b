/*
 * Holds a RelativeLayout root with a RecyclerView, a floating action button, an
 * SVSwipeRefreshLayout, a MaterialToolbar and a nested EmptyStateBinding3, all given by the
 * caller; getRoot returns the RelativeLayout, and the nested layout's views are reached through
 * contentBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class RelativeRecyclerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EmptyStateBinding3 contentBinding;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SVSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The six arguments have distinct types, so a reordered call fails to compile; the nested
     * binding is kept by reference rather than split into fields here.
     */
    public RelativeRecyclerBinding(@NonNull RelativeLayout rootLayout, @NonNull EmptyStateBinding3 contentBinding,
            @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton fab,
            @NonNull SVSwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
