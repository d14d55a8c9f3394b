/*
 * Pages through one user's hot songs for a popular-songs view. loadPage asks the API for the
 * requested page and size under the stored user id, then unwraps the response down to its results.
 * setUserId must be called before the first page loads, because userId is lateinit. Play requests
 * go straight to PlaybackActions.
 */
package app.user.songs

import app.core.ApiClient
import app.lifecycle.unwrapResponse
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.songs.PopularSongsView
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackActions

class PaginatedSongsPresenter @Inject constructor(
    view: PopularSongsView,
    private val playerInteractor: PlaybackActions,
    private val apiManager: ApiClient
) : PaginatedPresenter<PopularSongsView, Song>(view), UserSongsView {

    private lateinit var userId: String

    override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<List<Song>> = apiManager.fetchUserHotSongs(
        page, pageSize, userId
    ).unwrapResponse().map { it.results }

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun play(playableItem: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(playableItem, list)
    }
}
