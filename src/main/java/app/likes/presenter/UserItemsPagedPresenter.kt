/*
 * Pages a given user's liked items from the API and plays them. setUserId must run before the
 * first page loads. While attached, the presenter listens on the default EventBus and reloads the
 * list on any LikeableHolder event.
 */
package app.likes.presenter

import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.hilt.fragment4.PlayableListView
import app.model.holder.LikeableHolder
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.player.PlayerController
import app.util.indexOfItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserItemsPagedPresenter @Inject constructor(
    view: PlayableListView,
    private val apiManager: ApiClient,
    private val playbackManager: PlayerController
): PaginatedPresenter<PlayableListView, PlayableItem>(view), UserItemsPagedContract {
    /**
     * Because this is lateinit, loadPage throws UninitializedPropertyAccessException if setUserId
     * has not been called.
     */
    private lateinit var userId: String

    override fun loadPage(paginator: Paginator<PlayableItem>, page: Int, pageSize: Int): Single<*> {
        return apiManager.fetchUserLikes(page, pageSize, userId)
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun onAttach() {
        super.onAttach()
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    /**
     * Any posted LikeableHolder triggers refresh, whatever user or item it concerns.
     */
    @Subscribe
    fun onItemLikeStateChangedEvent(event: LikeableHolder) {
        refresh()
    }

    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> {
                // Only songs on the pages loaded so far make up the queue. Playlist and Album
                // start at position 0, and other types match no branch and are ignored.
                val songs = items.filterIsInstance<Song>()
                playbackManager.insertSongs(songs.indexOfItem(playableItem), songs)
            }
            is Playlist -> playbackManager.playPlaylist(
                playableItem,
                0,
                true
            )
            is Album -> playbackManager.playAlbum(playableItem, 0)
        }
    }
}
