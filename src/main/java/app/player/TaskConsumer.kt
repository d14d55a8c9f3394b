/*
 * Forwards each accepted value to target, cast to Function1, when klass is 0 to 28; any other
 * klass ignores the value.
 */
package app.player

import io.reactivex.functions.Consumer

/**
 * Handles task execution consumer
 */
class TaskConsumer(
    private val target: Any,
    private val klass: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (klass) {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28 -> (target as Function1<Any, Any>).invoke(t)
        }
    }
}
