package app.pager

import app.callback.PagedLoader
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.disposables.Disposable

/**
 * Requests pages one at a time through [paginatorHandler] and keeps track of the page index.
 */
class Paginator<T>(
    val paginatorHandler: PagedLoader<T>,
    val pageSize: Int? = 10,
    val params: Map<String, String>? = null
) {

    companion object {

        /**
         * Steps back one page and rebuilds the request.
         */
        fun <T> previousPage(paginator: Paginator<T>) {
            // minus the current page number by 1
            paginator.page = (paginator.page - 1).coerceAtLeast(0)
            // The request reads page when it is built, so it must be rebuilt here or it would
            // still load the old index.
            paginator.pageSingle = paginator.buildRequest()
        }
    }

    var disposable: Disposable? = null
    var pageSingle: Single<Page<T>>? = null

    var page = 0

    var endReached = false

    /** Whether the last page has been loaded (the server named no next page). */
    val isEndReached: Boolean
        get() = endReached
    var active = false
    var firstLoad = true

    /**
     * active is cleared only when a subscription exists; with none, it keeps its value.
     */
    fun cancel() {
        disposable?.let {
            it.dispose()
            active = false
        }
    }

    /**
     * The request is built on first use; nothing is started while a load is active or after the
     * last page.
     */
    fun load() {
        if (pageSingle == null) {
            pageSingle = buildRequest()
        }
        if (!active && !endReached) {
            disposable = pageSingle!!.subscribe(
                { page ->
                    // The flag is cleared after the handler ran, so only the first page after a
                    // reset reaches the loader (and its own reads of firstLoad) as the first one.
                    paginatorHandler.onPageLoaded(this@Paginator, page.results, firstLoad)
                    firstLoad = false
                },
                { error ->
                    paginatorHandler.onPageError(this@Paginator, error)
                }
            )
        }
    }

    /**
     * pageSize must be non-null here or this throws. A response without paging meta (a plain list)
     * is the last page when it holds fewer items than pageSize.
     */
    fun buildRequest(): Single<Page<T>> = paginatorHandler.loadPage(this, page, pageSize!!)
        .map { asPage(it) }
        .doOnSuccess { response ->
            // The load is over, so the next load() may start.
            active = false
            response.meta?.run {
                // move to the next page, or mark the end when there is none
                if (next != null) {
                    page += 1
                    // The request reads page when it is built, so the next page needs a new one;
                    // reusing this one would load the same page again.
                    pageSingle = buildRequest()
                } else {
                    endReached = true
                }
            } ?: run {
                if (response.results.size < pageSize!!) {
                    endReached = true
                } else {
                    page += 1
                    pageSingle = buildRequest()
                }
            }
        }
        .doOnSubscribe { active = true }
        .doOnError { active = false }

    /**
     * Any running load is disposed before the state returns to page 0, so its result cannot
     * advance the new state.
     */
    /**
     * Loaders answer with a Page, a retrofit Response holding one, or a plain list; each becomes a
     * Page. A plain list has no paging meta, so its size tells whether more pages follow.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asPage(result: Any?): Page<T> = when (result) {
        is Page<*> -> result as Page<T>
        is Response<*> -> {
            if (!result.isSuccessful) throw HttpException(result)
            asPage(result.body())
        }
        is List<*> -> Page(results = result as List<T>)
        else -> Page()
    }

    fun reset() {
        disposable?.dispose()
        page = 0
        endReached = false
        firstLoad = true
        active = false
        pageSingle = buildRequest()
    }

}
