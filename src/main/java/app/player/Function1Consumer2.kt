/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so it can be passed wherever a
 * Consumer is expected, such as a subscribe callback. accept forwards each emitted value to the
 * wrapped function and drops whatever the function returns.
 */
package app.player

import io.reactivex.functions.Consumer

class Function1Consumer2(val caseIndex: Int, val function: Function1<Any, Any>) : Consumer<Any> {
    override fun accept(param1: Any) {
        // Every branch, including else, makes the same call, so any caseIndex value, whether
        // negative or above 27, gives the same behavior.
        when (caseIndex) {
            0 -> function.invoke(param1)
            1 -> function.invoke(param1)
            2 -> function.invoke(param1)
            3 -> function.invoke(param1)
            4 -> function.invoke(param1)
            5 -> function.invoke(param1)
            6 -> function.invoke(param1)
            7 -> function.invoke(param1)
            8 -> function.invoke(param1)
            9 -> function.invoke(param1)
            10 -> function.invoke(param1)
            11 -> function.invoke(param1)
            12 -> function.invoke(param1)
            13 -> function.invoke(param1)
            14 -> function.invoke(param1)
            15 -> function.invoke(param1)
            16 -> function.invoke(param1)
            17 -> function.invoke(param1)
            18 -> function.invoke(param1)
            19 -> function.invoke(param1)
            20 -> function.invoke(param1)
            21 -> function.invoke(param1)
            22 -> function.invoke(param1)
            23 -> function.invoke(param1)
            24 -> function.invoke(param1)
            25 -> function.invoke(param1)
            26 -> function.invoke(param1)
            27 -> function.invoke(param1)
            else -> function.invoke(param1)
        }
    }
}
