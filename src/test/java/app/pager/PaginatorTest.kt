package app.pager

import app.callback.PagedLoader
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a paginator walks through the pages of a list: each load asks for the next page, until the last. */
class PaginatorTest {
    private val requestedPages = mutableListOf<Int>()
    private val loadedPages = mutableListOf<List<String>>()

    /** Serves pages 0 and 1; page 1 is the last (its meta has no next page). */
    private val paginator = Paginator(object : PagedLoader<String> {
        override fun loadPage(paginator: Paginator<String>, page: Int, nextPageSize: Int): Single<*> {
            requestedPages += page
            val next = if (page == 0) "page=2" else null
            return Single.just(Page(1, listOf("item $page"), _Page<String>(next = next)))
        }

        override fun onPageLoaded(paginator: Paginator<String>, newItems: List<String>, endReached: Boolean) {
            loadedPages += newItems
        }

        override fun onPageError(paginator: Paginator<String>, throwable: Throwable) = throw throwable
    })

    @Test
    fun eachLoadRequestsTheNextPageUntilTheLast() {
        paginator.load()
        paginator.load()
        paginator.load()

        assertEquals(listOf(listOf("item 0"), listOf("item 1")), loadedPages)
        assertEquals(listOf(0, 1), requestedPages)
        assertTrue(paginator.endReached)
    }

    @Test
    fun aPlainListShorterThanThePageIsTheLast() {
        // Serves plain lists, which carry no paging meta: a full page 0, then a short page 1.
        val plainLists = Paginator(object : PagedLoader<String> {
            override fun loadPage(paginator: Paginator<String>, page: Int, nextPageSize: Int): Single<*> {
                requestedPages += page
                return Single.just(List(if (page == 0) nextPageSize else 1) { "item $page" })
            }

            override fun onPageLoaded(paginator: Paginator<String>, newItems: List<String>, endReached: Boolean) {
                loadedPages += newItems
            }

            override fun onPageError(paginator: Paginator<String>, throwable: Throwable) = throw throwable
        }, pageSize = 2)

        plainLists.load()
        plainLists.load()
        plainLists.load()

        assertEquals(listOf(0, 1), requestedPages)
        assertTrue(plainLists.endReached)
    }
}
