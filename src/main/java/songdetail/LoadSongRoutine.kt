package songdetail

import app.blocklist.RepositoryResult
import com.lorvinix.lorvinix.model.domain.Song

// Loads the latest data for a song and
// displays it
class LoadSongRoutine(
    private val presenter: SongLoadPresenter,
    private val song: Song
) {

    /**
     * On success the presenter's song is replaced before it is shown; on failure the page closes
     * instead.
     */
    suspend fun execute() {
        val result = presenter.songRepository.getSong(song.id)

        when (result) {
            is RepositoryResult.Success -> {
                // update presenter's version of song and
                // display it
                presenter.currentSong = result.data
                presenter.view.showSongDetail(result.data)
            }
            is RepositoryResult.Failure -> {
                presenter.view.closePage()
                result.error.printStackTrace()
            }
        }
    }
}
