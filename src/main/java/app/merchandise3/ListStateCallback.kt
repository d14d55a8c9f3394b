/*
 * Presenter callback chosen by kind: 0 takes a Throwable and sets likedSongsState to ERROR, and
 * any other kind takes a playlist result, updates playlistState and shows the list.
 */
package app.merchandise3

import com.lorvinix.lorvinix.model.domain.Playlist
import app.support.LoadState

// Function1(0=onError, 1=onSuccess)
class ListStateCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val _unused = p1 as Throwable // it
        viewModel.likedSongsState = LoadState.ERROR
      }

      else -> {
        val playlists = p1 as List<*>
        // An empty result sets EMPTY and calls no view method; otherwise FETCHED is set before
        // showPlaylists, which receives only the Playlist elements.
        if (playlists.isEmpty()) {
          viewModel.playlistState = LoadState.EMPTY
        } else {
          viewModel.playlistState = LoadState.FETCHED
          viewModel.view.showPlaylists(playlists.filterIsInstance<Playlist>())
        }
      }
    }
  }
}
