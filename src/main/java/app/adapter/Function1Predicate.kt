package app.adapter

import app.player.ResponseHandler
import java.util.function.Predicate

// Exposes a Kotlin function as a java.util.function.Predicate.
class Function1Predicate(private val function: ResponseHandler) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        // The handler's result is returned unchanged as the predicate outcome.
        return function.invoke(t!!) as Boolean
    }
}
