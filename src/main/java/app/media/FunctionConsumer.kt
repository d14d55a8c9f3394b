/*
 * Wraps a Kotlin function as an RxJava Consumer, forwarding each item.
 */
package app.media

import io.reactivex.functions.Consumer

class FunctionConsumer<T : Any>(private val function: (T) -> Unit) : Consumer<T> {
  override fun accept(it: T) = function(it)
}
