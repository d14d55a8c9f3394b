/*
 * Presents paged playlist search results for a SearchPlaylistView on top of PaginatedPresenter.
 * Setting a keyword stores it and calls refresh at once. Each page request queries the search
 * endpoint with type "playlist", maps the response, wraps it in DRM retry and scheduler
 * composition, and hands only the page's results to the paging base. Playback requests go straight
 * to PlaybackActions.
 */
package app.search

import app.core.ApiManager
import app.core.ResponseSingleMapper
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.di.PowerUtils
import app.mvp.PaginatedPresenter
import app.notification.ResultMapper
import app.pager.Paginator
import app.search2.SearchPlaylistView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity.GenericItem
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import retrofit2.Response
import java.util.ArrayList
import javax.inject.Inject
import playback.PlaybackActions

class PlaylistSearchPresenter @Inject constructor(
    view: SearchPlaylistView,
    private val apiManager: ApiManager,
    private val playerInteractor: PlaybackActions
) : PaginatedPresenter<SearchPlaylistView, Playlist>(view), PlaylistSearchView {
    /**
     * Empty until setKeyword runs, and while empty loadNextPage sends no request, so no search
     * goes out with a blank query.
     */
    private var keyword: String = ""

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
        refresh()
    }

    /**
     * Guards the base paging call, so a refresh before any keyword is set fetches nothing.
     */
    public override fun loadNextPage() {
        if (keyword.isNotEmpty()) {
            super.loadNextPage()
        }
    }

    /**
     * The page and pageSize values pass unchanged to the endpoint. The response is mapped first,
     * then wrapped by composeWithDrmRetry, applySchedulers and composeSingle, in that order,
     * before the results list is taken out.
     */
    override fun loadPage(paginator: Paginator<Playlist>, page: Int, pageSize: Int): Single<List<Playlist>> {
        val single = apiManager.endpoint.getSearchResults(keyword, "playlist", page, pageSize)
            .map(ResponseSingleMapper<Response<_Page<GenericItem>>, Response<Page<Playlist>>>(0, ResultMapper(6)))
        return PowerUtils.composeSingle(
            MediaExtractorsFactory.applySchedulers(DrmKeysConsumer.composeWithDrmRetry(single) as Single<Response<Page<Playlist>>>),
            "compose(...)"
        ).map { it.results }
    }

    /**
     * Starts playback at target within list through playItemInList and changes no state of this
     * presenter.
     */
    override fun playItemsFromPlaylist(target: PlayableItem, list: ArrayList<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }
}
