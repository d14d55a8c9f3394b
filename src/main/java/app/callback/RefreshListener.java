package app.callback;

import app.paging.OnMoreListener;

/**
 * A single abstract method, so a lambda can implement it. Screens that page through refresh() hand
 * it to LoadMoreHelper: reaching the end of the list calls it.
 */
public interface RefreshListener extends OnMoreListener {
    void refresh();

    @Override
    default void onLoadMore() {
        refresh();
    }
}
