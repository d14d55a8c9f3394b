/*
 * Adapts a one-argument function to an RxJava Consumer and discards the function's return value.
 */
package app.account

import io.reactivex.functions.Consumer

class ConsumerAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
