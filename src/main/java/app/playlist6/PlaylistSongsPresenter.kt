/*
 * Keeps the song list of one playlist for editing. Pages arrive through Paginator and are added
 * both to an untouched baseline and to a working list. The user selects songs and removes them,
 * and updatePlaylistSongs sends the working order back with a PUT call. setPlaylist must run
 * before startPagination, loadPage or updatePlaylistSongs, since playlist is lateinit. Each
 * removal first saves a copy of the working list under a counter key, so showCachedPage can
 * restore it, and every change to the list or the selection is pushed to the view as a fresh
 * ArrayList copy along with the selection.
 */
package app.playlist6

import app.callback.PagedLoader
import app.core.AppPreferences
import app.core.SessionManager
import app.lifecycle.addTo
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import com.lorvinix.lorvinix.model.domain.Page
import app.lanrofen.LanroFenSongsView
import app.mvp.BasePresenter
import app.model.holder.LabelState
import app.pager.Paginator
import app.player.CallbackConsumer
import app.player.ConsumerAdapter
import app.support2.LoadBinder
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import com.lorvinix.lorvinix.model.entity.requestbody.PlaylistSongIds
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class PlaylistSongsPresenter @Inject constructor(
    val view: LanroFenSongsView,
    private val interactor: LoadBinder,
    currentUserManager: SessionManager,
    preferenceManager: AppPreferences
) : BasePresenter<LanroFenSongsView>(), PlaylistSongsContract, PagedLoader<PlaylistSong> {

    /**
     * Every song in the order it was loaded; only reset clears it, and hasChanges compares against
     * it.
     */
    private val originalSongs = mutableListOf<PlaylistSong>()
    private val currentSongs = mutableListOf<PlaylistSong>()
    /**
     * Copies of currentSongs taken just before each removal, keyed by the value of page at that
     * moment.
     */
    private val pageSongs: MutableMap<Int, List<PlaylistSong>> = mutableMapOf()
    private val selectedSongs = mutableListOf<PlaylistSong>()

    private lateinit var playlist: Playlist
    /**
     * Counter for snapshot keys; it only grows, and reset does not rewind it.
     */
    private var page: Int = 0
    private var paginator: Paginator<PlaylistSong>? = null

    override fun setPlaylist(playlist: Playlist) {
        this.playlist = playlist
    }

    override fun getPlaylist(): Playlist {
        return playlist
    }

    /**
     * Replaces only the working list, so hasChanges then compares the given items with the loaded
     * baseline.
     */
    override fun setSongs(items: ArrayList<PlaylistSong>) {
        currentSongs.clear()
        currentSongs.addAll(items)
    }

    override fun startPagination() {
        playlist.publicSongsCount?.let {
            view.showErrorMessage(it.toInt())
        } ?: view.onRetry()
        view.onSaveComplete()
        paginator = Paginator(this)
        paginator?.load()
    }

    /**
     * The message may be null; it is posted on the default EventBus with false instead of being
     * passed to the view.
     */
    override fun onPageError(paginator: Paginator<PlaylistSong>, e: Throwable?) {
        view.dismissDialog()
        EventBus.getDefault().post(LabelState(e?.message, false))
    }

    override fun onPageLoaded(
        paginator: Paginator<PlaylistSong>,
        items: List<PlaylistSong>,
        newSort: Boolean
    ) {
        // Each page is appended to both lists, so the two stay equal until the user edits.
        currentSongs.addAll(items)
        originalSongs.addAll(items)

        if (paginator.endReached) {
            view.run {
                setRefreshing(false)
                hideLoading()
                onRetry()
                if (currentSongs.isEmpty()) {
                    onDataChanged()
                } else {
                    showProgress()
                }
                updateSongs(ArrayList(currentSongs), selectedSongs)
            }
        } else {
            // While more pages remain, only the running count is shown and the next page is
            // requested at once, so the full list reaches the view only after the last page.
            view.showItemCount(currentSongs.size)
            this.paginator?.load()
        }
    }

    override fun loadPage(paginator: Paginator<PlaylistSong>, page: Int, size: Int): Single<*> {
        // Each result becomes a PlaylistSong; a response without results yields a page with a null
        // list.
        return interactor.apiManager.endpoint.getPlaylistSongs(
            playlist.id,
            true,
            page,
            size
        )
            .applySchedulers()
            .map { Page(it, it.results?.map { song -> PlaylistSong(song) }) }
            .composeWithDrmRetry()
    }

    /**
     * Undo for one removal: with [A, B, C] and B removed under key 0, showCachedPage(0) brings
     * back [A, B, C] and drops key 0; an unknown key does nothing.
     */
    override fun showCachedPage(page: Int) {
        pageSongs[page]?.let { songs ->
            currentSongs.apply {
                clear()
                addAll(songs)
                pageSongs.remove(page)
            }
            view.run {
                updateSongs(ArrayList(currentSongs), selectedSongs)
                showToast(selectedSongs.size)
                showProgress()
            }
        }
    }

    override fun removeCachedPage(page: Int) {
        pageSongs.remove(page)
    }

    override fun onSongSelectionChanged(playlistSong: PlaylistSong, selected: Boolean) {
        // selectedSongs is a list, so selecting the same song twice adds it twice, and deselecting
        // removes one entry.
        if (selected) {
            selectedSongs.add(playlistSong)
        } else {
            selectedSongs.remove(playlistSong)
        }
        view.run {
            updateSongs(ArrayList(currentSongs), selectedSongs)
            showToast(selectedSongs.size)
        }
    }

    override fun removeSelectedSongs() {
        // Post-increment: the first removal uses key 0 and leaves page at 1.
        val nextIndex = page++
        pageSongs[nextIndex] = currentSongs.toList()
        // removeAll drops every song equal to a selected one, and the selection is then emptied.
        currentSongs.removeAll(selectedSongs)
        selectedSongs.clear()
        view.run {
            updateSongs(ArrayList(currentSongs), emptyList())
            showToast(0)
            showSongCount(nextIndex)

            if (currentSongs.isEmpty()) {
                onDataChanged()
                setEditable(true)
            }
        }
    }

    // Compares the song ids only, not the song objects
    override fun hasChanges(): Boolean {
        // Order matters: [A, C] against [A, B, C] counts as a change, and restoring the snapshot
        // makes this false again.
        return currentSongs.map { it.id } != originalSongs.map { it.id }
    }

    override fun updatePlaylistSongs() {
        view.setRefreshing(true)
        val playlistId = playlist.id
        val playlistSongIds = mutableListOf<String>()
        // The ids are sent in the current list order; a song with a null id throws here before any
        // request is made.
        currentSongs.forEach { song ->
            playlistSongIds.add(song.id!!)
        }
        interactor.apiManager.endpoint.putPlaylistSongs(
            playlistId,
            PlaylistSongIds(playlistSongIds)
        )
            .applySchedulers()
            .composeWithDrmRetry()
            .composeWithDrmRetry()
            .subscribe(
                ConsumerAdapter(0) {
                    // First consumer, run on success: the list becomes non-editable and the dialog
                    // and empty state are hidden.
                    view.setEditable(false)
                    view.dismissDialog()
                    view.hideEmptyState()
                }, CallbackConsumer({ _: Any ->
                    view.onSaveComplete()
                    // Second consumer, run on failure, leaves the list editable.
                    view.setEditable(true)
                }, 0))
            .addTo(this)
    }

    override fun onDetach() {
        super.onDetach()
        paginator?.cancel()
    }

    override fun reset() {
        view.showEmptyState()

        // All four collections are emptied before the paginator restarts; otherwise reloaded pages
        // would be appended to the old songs and appear twice.
        pageSongs.clear()
        selectedSongs.clear()
        currentSongs.clear()
        originalSongs.clear()
        paginator?.reset()

        view.onSaveComplete()
        paginator?.load()
    }
}
