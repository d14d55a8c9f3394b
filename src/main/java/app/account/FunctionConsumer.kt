/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be passed wherever RxJava expects one.
 * The function's return value is thrown away, and the value is handed over unchanged.
 */
package app.account

import io.reactivex.functions.Consumer

/** Forwards every value to [action], whatever the [type]. */
class FunctionConsumer(@JvmField val type: Int, @JvmField val action: Function1<Any?, Any?>) : Consumer<Any> {
    override fun accept(value: Any) {
        // Each branch, else included, makes the same call, so any Int is accepted. For example,
        // type 0 with value "x" calls action("x").
        when (type) {
            0 -> action(value)
            1 -> action(value)
            2 -> action(value)
            3 -> action(value)
            4 -> action(value)
            5 -> action(value)
            6 -> action(value)
            7 -> action(value)
            8 -> action(value)
            9 -> action(value)
            10 -> action(value)
            11 -> action(value)
            12 -> action(value)
            13 -> action(value)
            14 -> action(value)
            15 -> action(value)
            16 -> action(value)
            17 -> action(value)
            18 -> action(value)
            19 -> action(value)
            20 -> action(value)
            21 -> action(value)
            22 -> action(value)
            23 -> action(value)
            24 -> action(value)
            25 -> action(value)
            26 -> action(value)
            27 -> action(value)
            28 -> action(value)
            else -> action(value)
        }
    }
}
