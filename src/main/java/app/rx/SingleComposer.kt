package app.rx

import app.core.composeSingle
import io.reactivex.Single

/**
 * Applies the app's common transformer to a request: a failure's stack trace is printed and the
 * error still reaches the subscriber. The name only tells the call sites apart.
 */
object SingleComposer {

    @JvmStatic
    fun <T> compose(single: Single<T>, name: String): Single<T> = single.composeSingle()
}

/** SingleComposer under the names the presenters and repositories use. */
typealias ComposeSupport = SingleComposer

typealias RxCompose = SingleComposer
