/*
 * Adapts a stored one-argument function to an RxJava Consumer: kinds 0 to 2 forward each value to
 * it, and any other kind ignores the value.
 */
package app.merchandise3

import io.reactivex.functions.Consumer

// Consumer(0..2=wrapped callback)
class PageLoadConsumer(private val kind: Int, private val target: Any) : Consumer<Any?> {
  override fun accept(t: Any?) {
    when (kind) {
      0, 1, 2 -> {
        val callback = target as (Any?) -> Unit
        callback.invoke(t)
      }
    }
  }
}
