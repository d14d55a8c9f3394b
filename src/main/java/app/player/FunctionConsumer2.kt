/*
 * Adapts a Kotlin function into an RxJava Consumer and discards its result.
 */
package app.player

import io.reactivex.functions.Consumer

class FunctionConsumer2<T>(val type: Int, val f: Function1<T, Any?>) : Consumer<T> {
  override fun accept(t: T) {
    f(t)
  }
}
