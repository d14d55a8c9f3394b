package app.blocklist

sealed class Result2<out T> {
    data class Success<T>(val data: T) : Result2<T>()
    /**
     * Typed Nothing, so with covariant T one Failure fits any Result2.
     */
    data class Failure(val error: Throwable) : Result2<Nothing>()
}
