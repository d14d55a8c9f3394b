/*
 * Routes values from RxJava subscriptions by kind: kinds 0 to 23 invoke target as a one-argument
 * function, and any other kind treats the value as a Throwable from a comment fetch and updates
 * the CommentPresenter's view.
 */
package app.notification

import app.comment.CommentPresenter
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class TaggedConsumer(
    val target: Any,
    val kind: Int,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            6 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                val e = value as Throwable
                val presenter = target as CommentPresenter<*>
                if (e is HttpException) {
                    val httpCode = e.code()
                    // 403 and 404 show the empty state; other HTTP codes show an error with retry,
                    // and non-HTTP errors are only printed.
                    if (httpCode == 403 || httpCode == 404) {
                        presenter.view.showEmptyState()
                    } else {
                        presenter.view.showFetchError()
                        presenter.view.setRetryVisible(true)
                    }
                }
                e.printStackTrace()
            }
        }
    }
}
