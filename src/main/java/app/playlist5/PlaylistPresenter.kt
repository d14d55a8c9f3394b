/*
 * Serves playlist screens by loading the user's own or subscribed playlists from the endpoint and
 * by sending playback requests to the player. Both loading methods map the raw page response into
 * domain playlists, apply the shared schedulers and add retry. Before any call that uses them, the
 * repository and player must be assigned from outside.
 */
package app.playlist5

import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.core.ObservableMapFunction
import app.core.ResponseSingleSourceMapper
import app.core.SessionManager
import app.player.PlayerController
import app.player.ResponseMapper
import app.presenter2.ResponseMapper2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import io.reactivex.Single
import retrofit2.Response

class PlaylistPresenter(apiManager: ApiManager) : ApiManagerHolder(apiManager), PlaylistContract {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and only
     * loadSubscribedPlaylists reads it.
     */
    lateinit var repository: SessionManager
    lateinit var player: PlayerController

    override fun loadSelfPlaylists(page: Int, pageSize: Int): Single<Page<Playlist>> {
        val single = apiManager.endpoint.getUserSelfPlaylists(page, pageSize)
            .map(ObservableMapFunction<Response<_Page<_Playlist>>, Response<Page<Playlist>>>(6, ResponseMapper2(10)))
        return DrmKeysConsumer.applyRetry(MediaExtractorsFactory.applySchedulers(single))
    }

    override fun playPlaylist(playlist: Playlist) {
        player.playPlaylist(playlist, 0, true)
    }

    override fun loadSubscribedPlaylists(page: Int, pageSize: Int): Single<Page<Playlist>> {
        // A signed-in user is required, and with none the `!!` throws before any request is made.
        val user = repository.currentUser!!
        val single = apiManager.endpoint.getUserSubscribedPlaylists(user.id, page, pageSize)
            .map(ResponseSingleSourceMapper<Response<_Page<_Playlist>>, Response<Page<Playlist>>>(4, ResponseMapper(10)))
        return DrmKeysConsumer.applyRetry(MediaExtractorsFactory.applySchedulers(single))
    }

    override fun playItems(items: ArrayList<PlayableItem>) {
        // An empty list returns here, because first() below would throw on it.
        if (items.isEmpty()) return
        val shuffledItems = items.shuffled()
        val firstItem = shuffledItems.first()
        // Only the type of the first shuffled item decides the action. For example, [song A, album
        // B, song C] shuffled to [C, B, A] inserts songs C and A at position 0 and drops B.
        // Shuffled to [B, A, C], it plays only album B. Items of any other type do nothing.
        when (firstItem) {
            is Song -> player.insertSongs(0, shuffledItems.filterIsInstance<Song>())
            is Album -> player.playAlbum(firstItem, 0)
            is Playlist -> player.playPlaylist(firstItem, 0, false)
        }
    }
}
