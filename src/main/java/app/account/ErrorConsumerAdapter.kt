/*
 * Wraps a function as an RxJava Consumer. accept hands each received value, null included, to
 * handler unchanged and ignores what it returns. The indices 0 to 28 and every other number all
 * take the same path, so the index changes nothing at runtime.
 */
package app.account

import io.reactivex.functions.Consumer

/**
 * Consumer that forwards every value to [handler]; [index] only selects the call site.
 */
class ErrorConsumerAdapter(
        val index: Int,
        val handler: (Any?) -> Any?
) : Consumer<Any?> {

    /**
     * handler runs on whatever thread delivers the value, and any exception it throws escapes
     * accept.
     */
    override fun accept(t: Any?) {
        when (index) {
            0 -> handler(t)
            1 -> handler(t)
            2 -> handler(t)
            3 -> handler(t)
            4 -> handler(t)
            5 -> handler(t)
            6 -> handler(t)
            7 -> handler(t)
            8 -> handler(t)
            9 -> handler(t)
            10 -> handler(t)
            11 -> handler(t)
            12 -> handler(t)
            13 -> handler(t)
            14 -> handler(t)
            15 -> handler(t)
            16 -> handler(t)
            17 -> handler(t)
            18 -> handler(t)
            19 -> handler(t)
            20 -> handler(t)
            21 -> handler(t)
            22 -> handler(t)
            23 -> handler(t)
            24 -> handler(t)
            25 -> handler(t)
            26 -> handler(t)
            27 -> handler(t)
            28 -> handler(t)
            else -> handler(t)
        }
    }

}
