/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed as a subscribe callback: each
 * value accepted is handed to the wrapped function, and whatever that function returns is
 * discarded.
 */
package app.presenter2

import io.reactivex.functions.Consumer

/**
 * Consumer that hands every received value to [function].
 */
class Function1Consumer(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // Every branch, including else, makes the same single call, so any kind value, listed or
        // not, leads to function being called exactly once with the received value.
        when (kind) {
            0 -> { function(o); return }
            1 -> { function(o); return }
            2 -> { function(o); return }
            3 -> { function(o); return }
            4 -> { function(o); return }
            5 -> { function(o); return }
            6 -> { function(o); return }
            7 -> { function(o); return }
            8 -> { function(o); return }
            9 -> { function(o); return }
            10 -> { function(o); return }
            11 -> { function(o); return }
            12 -> { function(o); return }
            13 -> { function(o); return }
            14 -> { function(o); return }
            15 -> { function(o); return }
            16 -> { function(o); return }
            17 -> { function(o); return }
            18 -> { function(o); return }
            19 -> { function(o); return }
            20 -> { function(o); return }
            21 -> { function(o); return }
            22 -> { function(o); return }
            23 -> { function(o); return }
            24 -> { function(o); return }
            25 -> { function(o); return }
            else -> {
                function(o)
            }
        }
    }
}
