/*
 * Presenter callback chosen by kind: 0 takes a Throwable and sets albumState to ERROR, and any
 * other kind takes the subscription Disposable and sets playlistState to PREPAREING.
 */
package app.merchandise3

import app.support.LoadState
import io.reactivex.disposables.Disposable

// Function1(0=onError, 1=onSubscribe)
class ErrorStateCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val _unused = p1 as Throwable // t
        viewModel.albumState = LoadState.ERROR
      }

      else -> {
        val _unused = p1 as Disposable // it
        viewModel.playlistState = LoadState.PREPAREING
      }
    }
  }
}
