package app.blocklist

sealed class RepositoryResult<out T> {
    data class Success<T>(val data: T) : RepositoryResult<T>()
    /**
     * Typed Nothing, so with covariant T one Failure fits any RepositoryResult.
     */
    data class Failure(val error: Throwable) : RepositoryResult<Nothing>()
}
