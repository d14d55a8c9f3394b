/*
 * Supplies the paging and playback behaviour for one user's song list. Pages are requested through
 * loadPage, which queries the API by page number, page size and the stored user id. Taps on a song
 * are forwarded to PlaybackActions together with the surrounding list. setUserId has to run before
 * any page is requested.
 */
package app.songlist

import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.feature.song.FeatureSongView
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import playback.PlaybackActions
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads a user's songs page by page and hands them to the player.
 */
class UserSongsPresenter @Inject constructor(
    view: FeatureSongView,
    private val apiManager: ApiManager,
    private val playerInteractor: PlaybackActions
) : PaginatedPresenter<FeatureSongView, Song>(view), UserSongsView {

    /**
     * Since this is lateinit, reading it in loadPage before setUserId has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String

    override fun loadPage(paginator: Paginator<Song>, page: Int, size: Int): Single<Page<Song>> {
        // The request runs on the schedulers set by applySchedulers and is wrapped by
        // composeWithDrmRetry before it is returned.
        return apiManager.fetchUserFeatureSongs(page, size, userId)
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun playItems(playableItem: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(playableItem, list)
    }

    override fun setUserId(id: String) {
        this.userId = id
    }
}
