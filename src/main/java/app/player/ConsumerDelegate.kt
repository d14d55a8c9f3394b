/*
 * Adapts a Kotlin function into an RxJava Consumer, so a lambda can be handed to APIs that take a
 * Consumer, such as subscribe callbacks. accept forwards each emitted value straight to handler
 * and keeps no state between calls.
 */
package app.player

import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import io.reactivex.functions.Consumer

/**
 * kind is fixed at construction and only selects a branch inside accept; handler is the function
 * that actually receives values.
 */
class ConsumerDelegate(
    val kind: Int,
    val handler: (value: Any) -> Any?
) : Consumer<Any> {
    /**
     * Consumer.accept returns nothing, so whatever handler returns is dropped; an exception thrown
     * by handler propagates out of accept to the RxJava caller.
     */
    override fun accept(value: Any) {
        // Every branch ends in the same handler(value) call, so the outcome does not depend on
        // kind; for example kind 3, kind 28 and kind -1 (through else) all pass value on
        // unchanged.
        when (kind) {
            0 -> {
                handler(value)
            }
            1 -> {
                handler(value)
            }
            2 -> {
                handler(value)
            }
            3 -> {
                handler(value)
            }
            4 -> {
                handler(value)
            }
            5 -> {
                handler(value)
            }
            6 -> {
                handler(value)
            }
            7 -> {
                handler(value)
            }
            8 -> {
                handler(value)
            }
            9 -> {
                handler(value)
            }
            10 -> {
                handler(value)
            }
            11 -> {
                val companion = ClapCardActivity.Companion
                handler(value)
            }
            12 -> {
                handler(value)
            }
            13 -> {
                handler(value)
            }
            14 -> {
                handler(value)
            }
            15 -> {
                handler(value)
            }
            16 -> {
                handler(value)
            }
            17 -> {
                handler(value)
            }
            18 -> {
                handler(value)
            }
            19 -> {
                handler(value)
            }
            20 -> {
                handler(value)
            }
            21 -> {
                handler(value)
            }
            22 -> {
                handler(value)
            }
            23 -> {
                handler(value)
            }
            24 -> {
                handler(value)
            }
            25 -> {
                handler(value)
            }
            26 -> {
                handler(value)
            }
            27 -> {
                handler(value)
            }
            28 -> {
                handler(value)
            }
            else -> {
                handler(value)
            }
        }
    }
}
