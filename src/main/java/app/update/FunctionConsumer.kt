/*
 * Adapts a Function1<Any?, Any?> such as CallbackDispatcher to RxJava's Consumer so it can serve
 * as a subscribe callback. Each received value goes straight to the wrapped function.
 */
package app.update

import io.reactivex.functions.Consumer

/**
 * Rx consumer that passes each received value on to the wrapped function; kind only tells the call sites apart.
 */
class FunctionConsumer(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Every branch, including else, makes the same call, so kind does not change behavior; the
        // function's result is discarded and any exception it throws passes back to the Rx caller.
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            19 -> function.invoke(value)
            20 -> function.invoke(value)
            21 -> function.invoke(value)
            22 -> function.invoke(value)
            23 -> function.invoke(value)
            24 -> function.invoke(value)
            25 -> function.invoke(value)
            26 -> function.invoke(value)
            27 -> function.invoke(value)
            28 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
