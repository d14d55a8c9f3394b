/*
 * Presenter callback with three kinds: 0 runs on subscription and sets featureSongState to
 * PREPAREING, 1 takes a Throwable and sets songState to ERROR, and any other kind takes a song
 * list, sets songState and plays the songs.
 */
package app.merchandise3

import com.lorvinix.lorvinix.model.domain.Song
import app.support.LoadState
import io.reactivex.disposables.Disposable

// Function1(0=onSubscribe, 1=onError, 2=onSuccess)
class StateTransitionCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val _unused = p1 as Disposable // disposable
        viewModel.featureSongState = LoadState.PREPAREING
      }

      1 -> {
        val _unused = p1 as Throwable // throwable
        viewModel.songState = LoadState.ERROR
      }

      else -> {
        val songs = p1 as List<*>
        // Example: an empty list sets EMPTY and plays nothing, while a list of three Songs sets
        // FETCHED before playSongs receives all three.
        if (songs.isEmpty()) {
          viewModel.songState = LoadState.EMPTY
        } else {
          viewModel.songState = LoadState.FETCHED
          viewModel.view.playSongs(songs.filterIsInstance<Song>())
        }
      }
    }
  }
}
