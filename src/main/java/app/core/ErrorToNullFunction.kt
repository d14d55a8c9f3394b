/*
 * An RxJava function that turns every Throwable into null, ignoring the error.
 */
package app.core

import io.reactivex.functions.Function

class ErrorToNullFunction : Function<Throwable, Any?> {
    override fun apply(throwable: Throwable): Any? = null
}
