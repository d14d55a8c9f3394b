/*
 * Holds the PageCallback view, the SongRepository and the current song that LoadSongRoutine reads
 * and replaces; currentSong stays null until set.
 */
package songdetail

import app.blocklist.SongRepository
import com.lorvinix.lorvinix.model.domain.Song
import app.lorderio.PageCallback
import javax.inject.Inject
import mvp.BasePresenter

class SongLoadPresenter @Inject constructor(
    val view: PageCallback,
    val songRepository: SongRepository
) : BasePresenter<PageCallback>() {

    var currentSong: Song? = null
}
