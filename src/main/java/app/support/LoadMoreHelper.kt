package app.support

import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLog
import app.paging.OnMoreListener
import java.lang.ref.WeakReference

class LoadMoreHelper @JvmOverloads constructor(
    val onMoreListener: OnMoreListener, // Callback interface to notify the when to fetch more data.
    recyclerView: RecyclerView, // RecyclerView instance to attach the scroll listener.
    val threshold: Int = 10 // The threshold before reaching the end of the list to trigger loading.
) {

    /**
     * The helper keeps no strong hold on the view, so it can be collected while the helper lives.
     */
    val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView) // Weak reference to the RecyclerView to avoid memory leaks.
    var lastPositions: IntArray? = null // Array to store the last visible item positions (used for StaggeredGridLayoutManager).
    /**
     * Set by the scroll listener. Must be set back to false after each load finishes.
     */
    var isLoading = false // Flag to prevent multiple simultaneous load requests.

    /**
     * Initializes the load-more mechanism by adding a scroll listener to the RecyclerView.
     * Logs when the RecyclerView is no longer alive (using WeakReference).
     */
    init {
        // Each helper adds its own listener, so two helpers on one view both trigger loads.
        recyclerViewRef.get()?.addOnScrollListener(LoadMoreScrollListener(this))
            ?: AppLog.info("LoadMoreHelper", "initLoadMore: RecyclerView has been garbage collected.")
    }
}
