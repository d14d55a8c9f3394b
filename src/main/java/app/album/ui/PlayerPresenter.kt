package app.album.ui

import app.core.ApiManager
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.studio2.StudioAlbumFragment
import app.studio2.StudioAlbumSinglesFragment
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongView
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class PlayerPresenter @Inject constructor(
    val view: StudioSongView,
    val apiManager: ApiManager,
    val player: PlaybackControl,
    val currentUserManager: SessionManager
) : BasePresenter<StudioSongView>(), PlayerView, PlaybackListener {

    /**
     * Compared against fragment class names in updatePlayerControls; null or any other value makes
     * that method do nothing.
     */
    private var fromPage: String? = null

    override fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
    }

    override fun togglePlayPause() {
        // Icon follows the new state: pausing shows play, playing shows pause.
        if (player.isPlaying()) {
            player.pause()
            view.showPlayIcon()
        } else {
            player.play()
            view.showPauseIcon()
        }
    }

    override fun pausePlayback() {
        player.pause()
        view.showPlayIcon()
    }

    /**
     * Seeking always resumes playback, even when the player was paused.
     */
    override fun onSeek(position: Long) {
        player.seekTo(position)
        player.play()
        view.showPauseIcon()
    }

    override fun onAttach() {
        player.setListener(this)
    }

    override fun onPaused(uri: String) {
        // no-op
    }

    override fun onProgress(position: Float, duration: Float, playbackPosition: Float, uri: String) {
        view.updateProgress(playbackPosition)
    }

    override fun onReady() {
        // no-op
    }

    /**
     * Rewinds to the start and pauses, so the next toggle plays from the beginning.
     */
    override fun onEnded() {
        player.seekTo(0)
        view.updateProgress(0f)
        player.pause()
        view.showPlayIcon()
    }

    override fun onDetach() {
        // The listener is removed before stopping, so this presenter no longer gets player
        // callbacks after detach.
        player.removeListener(this)
        player.stop()
    }


    override fun updatePlayerControls() {
        // Each source page refreshes the music data; the singles and album pages also refresh
        // their own data.
        when (fromPage) {
            StudioAlbumSinglesFragment::class.java.name -> {
                view.notifySingleSongDataUpdated()
                view.notifyMusicDataUpdated()
            }
            StudioMusicFragment::class.java.name -> {
                view.notifyMusicDataUpdated()
            }
            StudioAlbumFragment::class.java.name -> {
                view.notifyAlbumDataUpdated()
                view.notifyMusicDataUpdated()
            }
        }
    }

    /** A blocked, hidden or scheduled song is fixed in its editor. */
    override fun onStatusBarButtonClick(song: Song) {
        view.openSongEditor(song)
    }

    override fun onToolbarActionClick(song: Song) {
        view.openSongEditor(song)
    }

    /** The song could not be fetched: the failure is logged and the screen shows its error state. */
    private fun onError(error: Throwable) {
        error.printStackTrace()
        view.showError()
    }

    /**
     * The fetched song is shown, with its edit action; a song that is gone (deleted in its editor)
     * closes its page. Then the pages it was opened from are told to refresh their data.
     */
    override fun loadSongDetails(songId: String) {
        apiManager.fetchSong(songId)
            .compose(RxUtils.composeSingle())
            .compose(RxUtils.composeSingleSchedulers())
            .compose(RxUtils.composeSingleWithDrmRetry())
            .subscribe({ response ->
                response.body()?.let { view.showSong(it) } ?: view.closePage()
                updatePlayerControls()
            }, this::onError)
            .addTo(this)
    }
}
