/*
 * Presenter callback chosen by kind: 0 takes a Throwable and sets likedSongsState to ERROR, and
 * any other kind takes a song list for that same section.
 */
package app.merchandise3

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Song

// Function1(0=onError, 1=onSuccess)
class SongFilterCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val _unused = p1 as Throwable // t
        viewModel.likedSongsState = LoadState.ERROR
      }

      else -> {
        val songs = p1 as List<*>
        // An empty list sets EMPTY and calls no view method; otherwise FETCHED is set first, and
        // only the Song elements reach showTopSongs.
        if (songs.isEmpty()) {
          viewModel.likedSongsState = LoadState.EMPTY
        } else {
          viewModel.likedSongsState = LoadState.FETCHED
          viewModel.view.showTopSongs(songs.filterIsInstance<Song>())
        }
      }
    }
  }
}
