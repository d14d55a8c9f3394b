/*
 * Adapts a Kotlin lambda to an RxJava Consumer, called per value.
 */
package app.blocklist

import io.reactivex.functions.Consumer

internal class FunctionConsumer2<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
