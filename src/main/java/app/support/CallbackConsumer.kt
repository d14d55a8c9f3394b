/*
 * Adapts a Kotlin callback to an RxJava Consumer. Every dataType, listed or not, passes the value
 * unchanged to callback.
 */
package app.support

import io.reactivex.functions.Consumer

class CallbackConsumer(
    val dataType: Int,
    val callback: (Any?) -> Unit?,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when(dataType){
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

}
