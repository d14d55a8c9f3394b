package app.callback;

import io.reactivex.Single;
import app.pager.Paginator;

import java.util.List;

/**
 * Loads the pages of a {@link Paginator} and receives their results. Written in Java so that its
 * implementers may take the page items as List or MutableList and the error as Throwable or
 * Throwable?, as they do.
 */
public interface PagedLoader<T> {

    /**
     * Returns the Single that loads {@code page} for {@code paginator}
     */
    Single<?> loadPage(Paginator<T> paginator, int page, int nextPageSize);

    /**
     * Receives the items of a loaded page
     */
    void onPageLoaded(Paginator<T> paginator, List<T> newItems, boolean isFirstPage);

    /**
     * Receives the error of a failed page load
     */
    void onPageError(Paginator<T> paginator, Throwable throwable);
}
