/*
 * Wraps a target object as an RxJava Consumer whose behavior depends on the caseIndex fixed at
 * construction. For the indexes it handles, accept casts the target to a one-argument function,
 * passes each emitted value to it and discards the result.
 */
package app.player

import com.lorvinix.lorvinix.SVApplication
import io.reactivex.functions.Consumer

/**
 * For indexes 0–26, target must be a Function1; a mismatch throws ClassCastException in accept.
 * Any other index does nothing.
 */
class TaggedConsumer(val target: Any, val caseIndex: Int) : Consumer<Any> {
    override fun accept(param1: Any) {
        // Unlike Function1Consumer2, where every index including the fallback forwards the value,
        // here index 27 or a negative index drops it.
        when (caseIndex) {
            // The cast checks only that target implements Function1, because its type arguments
            // are erased; an argument of the wrong type fails inside the target, not here.
            0 -> (target as Function1<Any, Any>).invoke(param1)
            1 -> (target as Function1<Any, Any>).invoke(param1)
            2 -> (target as Function1<Any, Any>).invoke(param1)
            3 -> (target as Function1<Any, Any>).invoke(param1)
            4 -> (target as Function1<Any, Any>).invoke(param1)
            5 -> (target as Function1<Any, Any>).invoke(param1)
            6 -> (target as Function1<Any, Any>).invoke(param1)
            7 -> (target as Function1<Any, Any>).invoke(param1)
            8 -> (target as Function1<Any, Any>).invoke(param1)
            9 -> (target as Function1<Any, Any>).invoke(param1)
            10 -> {
                val zero = SVApplication.ZERO
                (target as Function1<Any, Any>).invoke(param1)
            }
            11 -> (target as Function1<Any, Any>).invoke(param1)
            12 -> (target as Function1<Any, Any>).invoke(param1)
            13 -> (target as Function1<Any, Any>).invoke(param1)
            14 -> (target as Function1<Any, Any>).invoke(param1)
            15 -> (target as Function1<Any, Any>).invoke(param1)
            16 -> (target as Function1<Any, Any>).invoke(param1)
            17 -> (target as Function1<Any, Any>).invoke(param1)
            18 -> (target as Function1<Any, Any>).invoke(param1)
            19 -> (target as Function1<Any, Any>).invoke(param1)
            20 -> (target as Function1<Any, Any>).invoke(param1)
            21 -> (target as Function1<Any, Any>).invoke(param1)
            22 -> (target as Function1<Any, Any>).invoke(param1)
            23 -> (target as Function1<Any, Any>).invoke(param1)
            24 -> (target as Function1<Any, Any>).invoke(param1)
            25 -> (target as Function1<Any, Any>).invoke(param1)
            26 -> (target as Function1<Any, Any>).invoke(param1)
        }
    }
}
