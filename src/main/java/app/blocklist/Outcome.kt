package app.blocklist

/**
 * The result of a block or unblock call, handed to the waiting coroutine as a value, so a failure
 * reaches the caller without a thrown exception.
 */
sealed class Outcome<out T> {
    data class Success<T>(val value: T) : Outcome<T>()

    /** Typed Nothing, so with covariant T one Failure fits any Outcome. */
    data class Failure(val error: Throwable) : Outcome<Nothing>()
}
