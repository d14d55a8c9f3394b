/*
 * Supplies pages of a user's playlists to the paginated presenter and forwards play requests to
 * the playback controller. setUser must be called before any page loads, because loadPage reads
 * the lateinit user. Each page is fetched on the shared schedulers, passes through the DRM retry
 * step and is reduced to its items.
 */
package paging

import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackController

class PlaylistPagePresenter @Inject constructor(
        view: app.playlist3.PlaylistView,
        private val playerInteractor: PlaybackController,
        private val apiManager: ApiManager
) : PaginatedPresenter<app.playlist3.PlaylistView, Playlist>(view), PlaylistView {

    private lateinit var user: User

    override fun loadPage(paginator: Paginator<Playlist>, page: Int, pageSize: Int): Single<List<Playlist>> {
        return MediaExtractorsFactory.applySchedulers(
                apiManager
                        .fetchUserPlaylists(user, page, pageSize)
        )
                .composeWithDrmRetry()
                .map { it.items }
    }

    override fun setUser(user: User) {
        this.user = user
    }

    /**
     * Passes the target and its list unchanged to the playback controller.
     */
    override fun playFrom(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }
}
