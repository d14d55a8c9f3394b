package app.support

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.logging.AppLog

/**
 * Custom scroll listener for [RecyclerView], handling pagination by
 * monitoring scroll events and triggering a callback when the user scrolls near the
 * end of the list. Supports [LinearLayoutManager], [GridLayoutManager], and
 * [StaggeredGridLayoutManager].
 *
 * This listener ensures no more than one load request is in progress at
 * any time and triggers an external callback to load the next batch of items
 * when the user has scrolled within a configurable threshold of the end.
 */
class LoadMoreScrollListener(
    private val helper: LoadMoreHelper
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        helper.apply {
            // This shadows the parameter: the view comes from the helper's weak reference and may
            // already be collected.
            val recyclerView = recyclerViewRef.get()
            val listener = onMoreListener
            if (recyclerView != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    var lastVisibleItemPosition = RecyclerView.NO_POSITION
                    // For an unsupported manager lastVisibleItemPosition stays NO_POSITION (-1).
                    // With 5 items and threshold 10, itemsLeft is 6 and a load still triggers.
                    when (layoutManager) {
                        is GridLayoutManager -> {
                            val gridLayoutManager = layoutManager
                            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                        }
                        is LinearLayoutManager -> {
                            val linearLayoutManager = layoutManager
                            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        }
                        is StaggeredGridLayoutManager -> {
                            val staggeredGridLayoutManager = layoutManager
                            // Allocated once and reused. Its size is the span count seen on the
                            // first scroll.
                            if (lastPositions == null) {
                                lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
                            }
                            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions)
                            // The largest last-visible position across all spans stands for the
                            // end of the list.
                            lastVisibleItemPosition = lastPositions?.maxOrNull() ?: RecyclerView.NO_POSITION
                        }
                        else -> AppLog.info(
                            "RecyclerViewLoadMoreHelper",
                            "Unsupported Layout Manager"
                        )
                    }
                    val totalItemCount = layoutManager.itemCount
                    // With 50 items and last visible position 40, itemsLeft is 10. That meets the
                    // default threshold of 10 and triggers a load.
                    val itemsLeft = totalItemCount - lastVisibleItemPosition

                    // isLoading is set before calling out and never cleared here. The owner must
                    // reset it, or onLoadMore won't fire again.
                    if (itemsLeft <= threshold && !isLoading) {
                        isLoading = true
                        if (recyclerView.adapter != null) {
                            val data = recyclerView.adapter!!.itemCount
                            // Trigger the listener to load more items
                            listener.onLoadMore()
                        }
                    }
                }
            } else {
                AppLog.info(
                    "LoadMoreHelper",
                    "processLoadMore: RecyclerView has been garbage collected."
                )
                AppLog.info(
                    "LoadMoreHelper",
                    "processLoadMore: or OnMoreListener not set."
                )
                AppLog.info(
                    "LoadMoreHelper",
                    "recyclerview is null: " + (recyclerView == null) + ", OnMoreListener is null: " + (listener == null)
                )
            }
        }
    }

}
