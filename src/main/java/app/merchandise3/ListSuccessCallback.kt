/*
 * Presenter callback chosen by kind: 0 takes a song list, sets featureSongState and shows it as
 * liked songs, and any other kind takes a Throwable and sets albumState to ERROR.
 */
package app.merchandise3

import com.lorvinix.lorvinix.model.domain.Song
import app.support.LoadState

// Function1(0=onSuccess, 1=onError)
class ListSuccessCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val songs = p1 as List<*>
        // Example: two Songs set FETCHED and pass both on, while a non-empty list that holds no
        // Song still sets FETCHED and shows an empty list.
        if (songs.isEmpty()) {
          viewModel.featureSongState = LoadState.EMPTY
        } else {
          viewModel.featureSongState = LoadState.FETCHED
          viewModel.view.showLikedSongs(songs.filterIsInstance<Song>())
        }
      }

      else -> {
        val _unused = p1 as Throwable // it
        viewModel.albumState = LoadState.ERROR
      }
    }
  }
}
