/*
 * An RxJava function mapping any Throwable to null, discarding the error itself.
 */
package app.core

import io.reactivex.functions.Function

class ErrorToNullMapper : Function<Throwable, Any?> {
    override fun apply(throwable: Throwable): Any? = null
}
