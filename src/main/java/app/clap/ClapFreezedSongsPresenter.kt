/*
 * Shows a paged list of clap-frozen songs. The paginator's loader object fetches each page from
 * the endpoint, maps it with ResponseTypeMapFunction and runs it through the scheduling and retry
 * helpers. It then hands the items to onPageLoaded, which updates the list state and the
 * accumulated songs. onAttach and refresh show loading and status before calling load, refresh
 * cancels and resets the paginator first, and onDetach cancels it.
 */
package app.clap

import app.callback.PagedLoader
import app.clap.ui.FrozenClapSongView
import app.core.ApiManager
import app.core.ResponseTypeMapFunction
import app.core.applyRetry
import app.core.applySchedulers
import app.mvp.BasePresenter
import app.notification.ListResponseMapper
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import retrofit2.Response
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Song
import javax.inject.Inject

class ClapFreezedSongsPresenter @Inject constructor(
    val view: FrozenClapSongView,
    val apiManager: ApiManager
) : BasePresenter<FrozenClapSongView>(), ClapFreezedSongsContract {

    /**
     * Holds every song shown so far; a first page replaces it and later pages are appended to it.
     */
    var songs: List<Song> = emptyList()

    val paginator = Paginator<Song>(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<Page<Song>> {
            return apiManager.endpoint.getClapFreezedSongs(page, pageSize)
                .map(ResponseTypeMapFunction<Response<_Page<_Song>>, Response<Page<Song>>>(2, ListResponseMapper(10)))
                .applySchedulers()
                .applyRetry()
        }

        override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, firstPage: Boolean) {
            var result = items
            // An empty first page shows the empty state but still passes the empty list to
            // showSongs.
            if (firstPage) {
                if (items.isEmpty()) view.listActions.showEmpty() else {
                    view.listActions.showContent()
                    view.hideStatus()
                }
            } else {
                // The view gets the whole list, so 3 held songs plus 2 new ones show as 5.
                result = songs.toMutableList()
                    .apply { addAll(items as Collection<Song>)  }
            }
            view.showSongs(result)
            // Stored after showing so the next page appends to this list.
            songs = result
        }

        // Any page failure, first or later, shows the error state and leaves songs unchanged.
        override fun onPageError(paginator: Paginator<Song>, error: Throwable) {
            view.listActions.showError()
        }
    }, 6)

    override fun loadNextPage() {
        paginator.load()
    }

    override fun refresh() {
        // Runs the same steps as onAttach, after cancelling and resetting the paginator.
        paginator.cancel()
        paginator.reset()
        view.listActions.showLoading()
        view.showStatus()
        paginator.load()
    }

    override fun onBuyClapClicked() {
        view.openClapPurchase()
    }

    override fun onAttach() {
        view.listActions.showLoading()
        view.showStatus()
        paginator.load()
    }

    override fun onDetach() {
        paginator.cancel()
    }
}
