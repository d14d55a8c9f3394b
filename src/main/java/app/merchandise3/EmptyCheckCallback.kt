/*
 * Sends one RxJava callback to the profile presenter, chosen by kind: 0 handles an album list
 * result, and any other kind handles subscription by setting songState to PREPAREING.
 */
package app.merchandise3

import com.lorvinix.lorvinix.model.domain.Album
import app.support.LoadState
import io.reactivex.disposables.Disposable

// Function1(0=onSuccess, 1=onSubscribe)
class EmptyCheckCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val songs = p1 as List<*>
        // An empty list sets EMPTY and calls no view method; otherwise only the Album elements are
        // passed on, so elements of any other type are dropped without error.
        if (songs.isEmpty()) {
          viewModel.albumState = LoadState.EMPTY
        } else {
          viewModel.albumState = LoadState.FETCHED
          viewModel.view.showAlbums(songs.filterIsInstance<Album>())
        }
      }

      else -> {
        // The Disposable is only cast and never stored, so an argument that is not a Disposable
        // throws ClassCastException here.
        val _unused = p1 as Disposable // disposable
        viewModel.songState = LoadState.PREPAREING
      }
    }
  }
}
