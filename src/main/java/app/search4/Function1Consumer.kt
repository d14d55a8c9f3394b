/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer, passing each accepted value to that
 * function.
 */
package app.search4

import io.reactivex.functions.Consumer

class Function1Consumer(private val tag: Int, private val handler: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(arg: Any?): Unit {
        when (tag) {
            0 -> handler(arg).let { Unit }
            else -> handler(arg).let { Unit }
        }
    }
}
