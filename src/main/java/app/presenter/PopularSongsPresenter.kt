package app.presenter

import app.core.ApiClient
import app.lifecycle.unwrapResponse
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.player.PlayerController
import app.songs.PopularSongsView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pages through one user's popular (hot) songs for PopularSongsFragment and plays a chosen one
 * with the rest of the list.
 */
class PopularSongsPresenter @Inject constructor(
        view: PopularSongsView,
        private val apiManager: ApiClient,
        private val playbackManager: PlayerController
) : PaginatedPresenter<PopularSongsView, Song>(view) {

    /**
     * setUserId must run before the first loadPage, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String

    fun setUserId(id: String) {
        userId = id
    }

    override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<Page<Song>> {
        return apiManager.fetchUserHotSongs(page, pageSize, userId).unwrapResponse()
    }

    /**
     * Plays the songs of [list] starting at [item].
     */
    fun play(item: PlayableItem, list: List<PlayableItem>) {
        val songs = ArrayList(list.filterIsInstance<Song>())
        playbackManager.playSongs(songs, songs.indexOf(item).coerceAtLeast(0))
    }
}
