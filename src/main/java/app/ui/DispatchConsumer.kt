/*
 * Adapts an RxJava Consumer so one class can serve many subscriptions, with the behaviour chosen
 * by the integer kind fixed at construction. Kinds 0 through 25 all treat target as a one-argument
 * function and hand it each emitted value unchanged, so for those kinds the number only tells the
 * instances apart. Any other kind treats target as the username edit activity and only signals
 * that the username text changed.
 */
package app.ui

import io.reactivex.functions.Consumer
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity

/**
 * The pairing of target and kind must match, because a mismatched target is not rejected here and
 * fails only inside accept with a ClassCastException.
 */
class DispatchConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val t = target
        when (kind) {
            0 -> {
                // Because of type erasure, this cast checks only that target is a one-argument
                // function. A lambda declared for a narrower parameter type still throws
                // ClassCastException when it is invoked with a value of another type.
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            1 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            2 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            3 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            4 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            5 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            6 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            7 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            8 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            9 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            10 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            11 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            12 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            13 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            14 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            15 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            16 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            17 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            18 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            19 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            20 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            21 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            22 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            23 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            24 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            // Kind 25 is the last function-typed kind. Kinds 26 and above, and negative kinds,
            // fall through to the username branch. There the value must be a CharSequence or the
            // cast throws, and the text itself is not passed on.
            25 -> {
                val callback = t as (Any) -> Unit
                callback.invoke(value)
            }

            else -> {
                // Username text changes
                value as CharSequence
                (t as SNSEditUsernameActivity).onUsernameTextChanged()
            }
        }
    }
}
