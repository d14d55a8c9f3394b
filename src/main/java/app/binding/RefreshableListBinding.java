/*
 * Holds a swipe-refresh container, a list and a second swipe-refresh container, all supplied by
 * the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class RefreshableListBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Returns the first constructor argument, refresh, rather than refreshSecondary.
        return this.refresh;
    }

    @NonNull
    public final SVSwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView list;

    /**
     * Set from the third constructor argument; the class itself does nothing further with it.
     */
    @NonNull
    public final SVSwipeRefreshLayout refreshSecondary;

    public RefreshableListBinding(
            @NonNull final SVSwipeRefreshLayout refresh,
            @NonNull final RecyclerView list,
            @NonNull final SVSwipeRefreshLayout refreshSecondary
    ) {
        this.refresh = refresh;
        this.list = list;
        this.refreshSecondary = refreshSecondary;
    }
}
