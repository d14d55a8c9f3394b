/*
 * Adapts a Kotlin function to an RxJava Consumer, so a lambda can be passed wherever a Consumer is
 * expected.
 */
package app.player

import io.reactivex.functions.Consumer

/** Forwards every emitted value to [callback]. */
class ConsumerAdapter(val kind: Int, val callback: (Any?) -> Any?):Consumer<Any>{
    /**
     * Whatever the callback returns is dropped, because accept returns Unit.
     */
    override fun accept(p0: Any) {
        // Every branch, else included, makes the same call, so kind never changes what happens:
        // kind 3 and kind 99 both end in callback(p0).
        when(kind){
            0 -> callback(p0 )
            1 -> callback(p0 )
            2 -> callback(p0 )
            3 -> callback(p0 )
            4 -> callback(p0 )
            5 -> callback(p0 )
            6 -> callback(p0 )
            7 -> callback(p0 )
            8 -> callback(p0 )
            9 -> callback(p0 )
            10 -> callback(p0 )
            11 -> callback(p0 )
            12 -> callback(p0 )
            13 -> callback(p0 )
            14 -> callback(p0 )
            15 -> callback(p0 )
            16 -> callback(p0)
            17 -> callback(p0 )
            18 -> callback(p0 )
            19 -> callback(p0 )
            20 -> callback(p0 )
            21 -> callback(p0 )
            22 -> callback(p0 )
            23 -> callback(p0 )
            24 -> callback(p0 )
            25 -> callback(p0 )
            26 -> callback(p0 )
            27 -> callback(p0 )
            28 -> callback(p0 )

            else -> callback(p0 )
        }
    }
}
