package app.adapter

import app.notification.ResponseMapper2
import java.util.function.Predicate

// Exposes a Kotlin function as a java.util.function.Predicate.
class NotificationMapperPredicate(private val function: ResponseMapper2) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        // The mapper's result is returned unchanged as the predicate outcome.
        return function.invoke(t) as Boolean
    }
}
