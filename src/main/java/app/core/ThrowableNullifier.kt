/*
 * RxJava function that maps any throwable to null, discarding it.
 */
package app.core

import io.reactivex.functions.Function

class ThrowableNullifier : Function<Throwable, Any?> {
    override fun apply(t: Throwable): Any? {
        return null
    }
}
