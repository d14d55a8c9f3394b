/*
 * Wraps a Kotlin function as an RxJava Consumer and passes each accepted value straight to it.
 */
package app.blocklist

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
