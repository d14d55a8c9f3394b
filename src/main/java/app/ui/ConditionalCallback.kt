/*
 * Wraps a callback as a no-argument function; invoking it runs the callback.
 */
package app.ui

// 条件回调处理器
class ConditionalCallback(private val condition: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (condition) {
            0 -> callback()
            else -> callback()
        }
    }
}
