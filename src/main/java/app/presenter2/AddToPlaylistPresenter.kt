/*
 * Drives a bottom sheet that lists the signed-in user's playlists for the songs passed in through
 * setSongIds. A Paginator fetches pages of 20. Each page is appended to playlists, and the whole
 * list is re-rendered. onAttach starts the first load, and reset reloads from page one.
 * selectPlaylist asks the server whether the songs are already in the chosen playlist, then asks
 * the view which confirmation to show. setSongIds must be called before selectPlaylist.
 */
package app.presenter2

import app.account.ui.PlaylistSheetView
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.PlayerHelpers
import app.core.SessionManager
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.playlist.AddToPlaylistAdapter.PlaylistRow
import com.lorvinix.lorvinix.model.domain.ExistStatus
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity.requestbody.SongIdsRequest
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class AddToPlaylistPresenter @Inject constructor(
    val view: PlaylistSheetView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<PlaylistSheetView>(), AddToPlaylistView {

    /**
     * Reading this before setSongIds throws UninitializedPropertyAccessException.
     */
    lateinit var songIds: List<String>
    /**
     * Holds every page loaded so far. Only reset clears it.
     */
    val playlists = mutableListOf<Playlist>()

    val paginator = Paginator<Playlist>(object : PagedLoader<Playlist> {
        override fun loadPage(paginator: Paginator<Playlist>, page: Int, pageSize: Int): Single<out Any?> {
            // The !! throws NullPointerException if no user is signed in when a page is requested.
            return apiManager.fetchUserPlaylists(currentUserManager.getCurrentUser()!!, page, pageSize)
                .unwrapResponse()
        }

        // firstPage is ignored, and the rows are rebuilt from the whole list. For example, after
        // two full pages the view receives 41 rows: one header and 40 items.
        override fun onPageLoaded(paginator: Paginator<Playlist>, items: MutableList<Playlist>, firstPage: Boolean) {
            view.getPlaylistList().showContent()
            playlists += items
            view.showPlaylistItems(
                mutableListOf<PlaylistRow>().apply {
                    add(PlaylistRow.Header)
                    addAll(playlists.map { PlaylistRow.Item(it) })
                }.toList()
            )
        }

        // Loaded playlists stay in playlists, so a later successful page re-renders them.
        override fun onPageError(paginator: Paginator<Playlist>, e: Throwable?) {
            view.getPlaylistList().showError()
        }
    }, 20)

    override fun selectPlaylist(playlist: Playlist) {

        val playlistId = playlist.id
        val request = SongIdsRequest(songIds)

        apiManager.endpoint.checkSongExistInPlaylist(playlistId, request)
            .map<Response<ExistStatus>> { response ->
                if (response.isSuccessful) {
                    // A successful response with an empty body throws NullPointerException here.
                    // That error reaches the error callback.
                    Response.success(ExistStatus(response.body()!!))
                } else {
                    PlayerHelpers.errorResponse(response, response.code())
                }
            }
            .unwrapResponse()
            .subscribe({
                // An existing match shows a removal confirmation sized by the number of selected
                // songs.
                if (it.isExist) {
                    view.confirmRemoveSongs(songIds.size, playlist)
                } else {
                    view.confirmDeletePlaylist(playlist)
                }
            }, {
                view.getPlaylistList().showError()
            }).addTo(this)

    }

    override fun loadMore() {
        paginator.load()
    }

    override fun setSongIds(songIds: ArrayList<String>) {
        // The caller's list is stored without copying.
        this.songIds = songIds
    }

    override fun reset() {
        // Clearing before the new load stops page one from being appended to the old rows.
        playlists.clear()
        paginator.reset()
        paginator.load()
        view.getPlaylistList().showLoading()
    }

    override fun onAttach() {
        paginator.load()
    }

    override fun onDetach() {
        super.onDetach()
        paginator.cancel()
    }
}
