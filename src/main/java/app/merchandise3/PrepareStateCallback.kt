/*
 * Presenter callback chosen by kind: 0 runs on subscription and sets likedSongsState to
 * PREPAREING, and any other kind takes a Throwable and sets songState to ERROR. Each argument is
 * cast only to check its type.
 */
package app.merchandise3

import app.support.LoadState
import io.reactivex.disposables.Disposable

// Function1(0=onSubscribe, 1=onError)
class PrepareStateCallback(private val kind: Int, private val viewModel: UserProfilePresenter) :
  Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val _unused = p1 as Disposable // disposable
        viewModel.likedSongsState = LoadState.PREPAREING
      }

      else -> {
        val _unused = p1 as Throwable // throwable
        viewModel.songState = LoadState.ERROR
      }
    }
  }
}
