/*
 * Adapts ResponseMapper2 into a Predicate by casting its invoke result to Boolean.
 */
package app.adapter

import app.player.ResponseMapper2
import java.util.function.Predicate

class FunctionPredicate(private val function: ResponseMapper2) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
