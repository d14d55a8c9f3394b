/*
 * Loads a list of playable items, keeps it in songs, and shows it with a shuffle header sized to
 * the count. Tapping an item plays it within that list. playShuffled puts a shuffled copy at the
 * front of the playback queue.
 */
package app.presenter2

import app.account.ui.PlaylistView
import app.core.ApiClient
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import playback.PlaybackController
import com.lorvinix.lorvinix.model.domain.PlayableItem
import javax.inject.Inject

class ShufflePlayPresenter @Inject constructor(
    val view: PlaylistView,
    val apiManager: ApiClient,
    val playerInteractor: PlaybackController
) : BasePresenter<PlaylistView>(), ShufflePlayView {

    val songs = ArrayList<PlayableItem>()

    override fun onAttach() {
        onRefresh()
    }

    override fun onRefresh() {

        view.showLoading()
        // Empties the visible list before the request starts.
        view.showSongs(emptyList())

        apiManager.fetchFollowingReleases()
            .unwrapResponse()
            .map {
                // songs is replaced before the view gets the result, so addSong and playShuffled
                // use the latest list.
                songs.clear()
                songs += it.results
                songs as List<PlayableItem>
            }
            .doOnSubscribe {
                view.showLoading()
            }
            .subscribe({
                view.showSongs(it)
                view.addShuffleHeader(it.size)
                view.hideStates()
            }, {
                // An error is only printed. The view gets no call, so it stays in its loading
                // state.
                it.printStackTrace()
            })
            .addTo(this)

    }

    override fun addSong(playableItem: PlayableItem) {
        playerInteractor.playItemInList(playableItem, songs)
    }

    override fun gotoExplorePage() = view.openExplorePage()

    override fun playShuffled() {
        // shuffled returns a new list, and songs keeps its order.
        val shuffled = songs.shuffled()
        // Index 0 places the songs ahead of the existing queue.
        playerInteractor.playbackManager.insertSongs(0, shuffled)
    }

}
