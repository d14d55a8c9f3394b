/*
 * Presents paged song search results for a SearchSongView on top of PaginatedPresenter. Unlike the
 * playlist presenter, setting a keyword only stores it, so a caller must start loading afterwards.
 * Each page request queries the search endpoint with type "song", maps the response, wraps DRM
 * retry and schedulers around it, and yields the page's results. Playback is delegated to
 * PlaybackActions.
 */
package app.search

import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.core.ResponseSingleSourceMapper
import app.di.PowerUtils
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.player.ResponseMapper
import app.search2.SearchSongView
import com.lorvinix.lorvinix.model.entity.GenericItem
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject
import playback.PlaybackActions

class SongSearchPresenter @Inject constructor(
    view: SearchSongView,
    private val playerInteractor: PlaybackActions,
    private val apiManager: ApiManager
) : PaginatedPresenter<SearchSongView, Song>(view), SongSearchView {
    private var keyword: String = ""

    /**
     * Clears and reloads nothing itself, so a refresh or loadNextPage call has to follow before
     * results for the new keyword are requested.
     */
    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * No request is sent while keyword is empty, for example before the first setKeyword call.
     */
    public override fun loadNextPage() {
        if (keyword.isNotEmpty()) {
            super.loadNextPage()
        }
    }

    /**
     * The mapper runs on the raw response before DRM retry, scheduling and composeSingle wrap the
     * chain. Only the page's results list reaches the paging base.
     */
    override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<List<Song>> {
        val single = apiManager.endpoint.getSearchResults(keyword, "song", page, pageSize)
            .map(ResponseSingleSourceMapper<Response<_Page<GenericItem>>, Response<Page<Song>>>(2, ResponseMapper(8)))
        return PowerUtils.composeSingle(
            MediaExtractorsFactory.applySchedulers(DrmKeysConsumer.composeWithDrmRetry(single) as Single<Response<Page<Song>>>),
            "compose(...)"
        ).map { it.results }
    }

    /**
     * Hands the tapped song and its list to playItemInList unchanged.
     */
    override fun playItems(playableItem: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(playableItem, list)
    }

}
