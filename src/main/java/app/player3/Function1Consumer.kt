/*
 * Adapts a Kotlin function to an RxJava Consumer. Every tag value, including unlisted ones, passes
 * the result straight to action.
 */
package app.player3

import io.reactivex.functions.Consumer

class Function1Consumer(private val tag: Int, private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(result: Any) {
        when (tag) {
            0 -> action(result)
            1 -> action(result)
            2 -> action(result)
            3 -> action(result)
            4 -> action(result)
            else -> action(result)
        }
    }
}
