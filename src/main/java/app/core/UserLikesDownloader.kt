/*
 * Loads the current user's likes through two Paginators that call back into this class. One walks
 * likes older than a date, the other likes newer than a date, and each fetches page after page
 * until its end is reached. Every page's items go to the listener as they arrive, and onAllLoaded
 * fires once both directions have finished, or at any end after a reset. Both finished flags start
 * true, so a direction that was never started does not hold back onAllLoaded.
 */
package app.core

import app.callback.PagedLoader
import app.lifecycle.DoOnErrorSingleTransformer
import app.logging.AppLog
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem
import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.util.Date
import javax.inject.Inject

class UserLikesDownloader @Inject
 constructor(
        private val apiManager: ApiClient) : PagedLoader<LikeItem<PlayableItem>>, UserLikesController {

    interface LikesListener {
        fun onItems(likeItems: List<LikeItem<PlayableItem>>)
        fun onAllLoaded()
        fun onError()
    }

    private var listener: LikesListener? = null

    private var needsRefresh = false
    private var olderCursor: String? = null
    private var newerCursor: String? = null

    private val olderPaginator = Paginator(this)
    private val newerPaginator = Paginator(this)
    private var olderFinished = true
    private var newerFinished = true

    override fun loadPage(paginator: Paginator<LikeItem<PlayableItem>>, limit: Int, offset: Int): Single<Page<LikeItem<PlayableItem>>> {
        // The paginator is compared with olderPaginator to pick its cursor, comparison string and
        // mapper; any other paginator takes the newer branch.
        if (paginator == olderPaginator) {
            return apiManager.endpoint.getCurrentUserLikes(olderCursor, limit, offset, "gt", "song,album,playlist")
                    .map(LikeItemsResponseMapper(apiManager, 1))
                    .applyApiTransform()
                    .applyResultTransform<Page<LikeItem<PlayableItem>>>()
                    .compose(DoOnErrorSingleTransformer() as SingleTransformer<Page<LikeItem<PlayableItem>>, Page<LikeItem<PlayableItem>>>)
        } else {
            return apiManager.endpoint.getCurrentUserLikes(newerCursor, limit, offset, "lt", "song,album,playlist")
                    .map(apiManager.mapper::invoke)
                    .applyApiTransform()
                    .applyResultTransform<Page<LikeItem<PlayableItem>>>()
                    .compose(DoOnErrorSingleTransformer() as SingleTransformer<Page<LikeItem<PlayableItem>>, Page<LikeItem<PlayableItem>>>)
        }
    }

    override fun onPageLoaded(paginator: Paginator<LikeItem<PlayableItem>>, items: List<LikeItem<PlayableItem>>, isLastPage: Boolean) {
        listener?.onItems(items)

        if (paginator.endReached) {
            if (paginator == olderPaginator) {
                olderFinished = true
            } else {
                newerFinished = true
            }

            if (needsRefresh || olderFinished && newerFinished) {
                listener?.onAllLoaded()
            }
        } else {
            // A page that is not the last triggers the next load at once, so a direction keeps
            // loading until endReached.
            paginator.load()
        }
    }

    // A failure in either direction marks both as finished and reports onError once, so a later
    // page end can report onAllLoaded.
    override fun onPageError(paginator: Paginator<LikeItem<PlayableItem>>, e: Throwable) {
        olderFinished = true
        newerFinished = true
        listener?.onError()
        e?.message?.let { message ->
            AppLog.d("UserLikedDownloader", message, null)
        }
    }

    override fun reset() {
        // Setting needsRefresh makes the next end of either paginator report onAllLoaded, whatever
        // the other direction's state. Clearing the newer cursor makes the request pass null.
        needsRefresh = true
        newerCursor = null
        newerPaginator.reset()
        newerPaginator.load()
    }

    override fun loadNewerThan(date: Date) {
        newerFinished = false
        // Converts milliseconds to whole seconds and moves one second past them; a date at 1500 ms
        // gives the cursor 2.
        val cursor = date.time / 1000 + 1
        newerCursor = cursor.toString()
        newerPaginator.reset()
        newerPaginator.load()

    }

    override fun setListener(listener: LikesListener) {
        this.listener = listener
    }

    override fun cancel() {
        olderPaginator.cancel()
        olderPaginator.reset()

        newerPaginator.cancel()
        newerPaginator.reset()
    }

    override fun loadOlderThan(date: Date) {
        olderFinished = false
        // Same conversion, one second earlier: 1500 ms gives the cursor 0.
        val cursor = date.time / 1000 - 1
        olderCursor = cursor.toString()
        olderPaginator.reset()
        olderPaginator.load()
    }
}
