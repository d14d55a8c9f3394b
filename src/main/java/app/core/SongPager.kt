package app.core

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SongPager(
    private val handler: SongPageHandler,
    private var page: Int,
    val pageSize: Int
) {
    var finished = false
    var paused = false
    var hasMore = true

    private var pendingRequest: Single<Page<Song>>? = null
    var subscription: Disposable? = null

    /** How many pages arrived since the pager was made. */
    var loadedPages = 0

    /** The subscription of the page being loaded, if any. */
    val disposable: Disposable? get() = subscription

    var isFinished: Boolean
        get() = finished
        @JvmName("markFinished") set(value) {
            finished = value
        }

    /** Whether a page request is pending; clearing it lets the next load send a new request. */
    var isRunning: Boolean
        get() = pendingRequest != null
        set(value) {
            if (!value) pendingRequest = null
        }

    /** The page this pager was made at, where [cursor] returns on a reset. */
    private val startPage = page

    /** [isRunning] under the name the comment repository's reset uses. */
    var isLoading: Boolean
        get() = isRunning
        set(value) {
            isRunning = value
        }

    /** [finished] under the name the comment repository's reset uses. */
    var reachedEnd: Boolean
        get() = finished
        set(value) {
            finished = value
        }

    /** True until a page arrives; setting it true forgets the pages loaded so far. */
    var isFirstPage: Boolean
        get() = loadedPages == 0
        set(value) {
            if (value) loadedPages = 0
        }

    /** The page the next load requests. */
    var cursor: Int
        get() = page
        set(value) {
            page = value
        }

    fun initialCursor(): Int = startPage

    fun load() {
        if (finished || paused) {
            return
        }

        if (pendingRequest == null) {
            pendingRequest = fetchPage()
        }

        subscription = pendingRequest?.subscribe(
            // success
            { pagedItem: Page<Song> ->
                if (pagedItem.itemCount <= 0) {
                    finished = true
                } else {
                    page += 1
                    loadedPages += 1
                    handler.onItemsLoaded(this, pagedItem.items)
                }
            },
            // error
            { e: Throwable? ->
                finished = true
                hasMore = false
                handler.onError(e)
            }
        )
    }

    private fun fetchPage(): Single<Page<Song>> {
        return handler.requestPage(this, pageSize, page * pageSize)
            .doOnSubscribe { handler.onPageStart(this, page) }
            .doOnSuccess { p: Page<Song> ->
                pendingRequest = null
                hasMore = p.meta?.hasMore() ?: (p.itemCount >= pageSize)
            }
            .doOnError { pendingRequest = null }

    }
}
