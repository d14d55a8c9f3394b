/*
 * Adapts a Kotlin lambda to an RxJava Function, returning its result.
 */
package app.blocklist

import io.reactivex.functions.Function

internal class FunctionAdapter<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    @Throws(Exception::class)
    override fun apply(t: T): R = function(t)
}
