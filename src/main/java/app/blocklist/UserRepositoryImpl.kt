/*
 * Fetches user profiles from the API by id and stores each successful result in an in-memory map.
 * observeUser reads that map first, while cacheUser and clear change it directly. getUser turns
 * the Rx profile request into a suspend call that returns a RepositoryResult. observeUser wraps
 * getUser in a flow that emits the cached user, if any, before the fresh result.
 */
package app.blocklist

import app.core.ApiClient
import app.lifecycle.unwrapResponse
import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.User
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementation of UserRepository.
 * Thread-safe using ConcurrentHashMap.
 */
@Singleton
class UserRepositoryImpl @Inject constructor(
    private val apiManager: ApiClient,
) : UserRepository {

    /**
     * Keyed by user id; getUser and cacheUser write to it and only clear empties it.
     */
    private val userCache = ConcurrentHashMap<String, User>()

    override suspend fun getUser(id: String): RepositoryResult<User?> {
        // Fetch from network for fresh data
        if (id.isEmpty()) {
            return RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty"))
        }

        // Resumes once with Success or Failure; errors are logged and returned, not thrown.
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.endpoint
                .getUserProfile(id)
                .unwrapResponse()
                .subscribe(
                    { data ->
                        val user = User(data)
                        // Update in-memory cache
                        userCache[id] = user

                        continuation.resume(RepositoryResult.Success(user))
                    },
                    { error ->
                        AppLog.e("UserRepository", "Failed to fetch user profile for id: $id", error)
                        continuation.resume(RepositoryResult.Failure(error))
                    }
                )

            // Disposes the pending request if the calling coroutine is cancelled.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    /**
     * For example, with a user cached under "42", collectors get Success with the cached user,
     * then getUser's result; with nothing cached, they get only the network result.
     */
    override fun observeUser(id: String): Flow<RepositoryResult<User?>> = flow {
        if (id.isEmpty()) {
            emit(RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty")))
            return@flow
        }

        // Phase 1: Emit cached data immediately if available
        val cachedUser = userCache[id]
        if (cachedUser != null) {
            emit(RepositoryResult.Success(cachedUser))
        }

        // Phase 2: Fetch fresh data from network
        emit(getUser(id))
    }

    /**
     * Caches a user entry.
     */
    override fun cacheUser(user: User) {
        // Users with an empty id are dropped silently, so no entry is ever stored under an empty
        // key.
        if (user.id.isEmpty()) {
            return
        }

        // Update in-memory cache
        userCache[user.id] = user
    }

    /**
     * Clears in-memory cache.
     */
    override fun clear() {
        // Clear in-memory cache
        userCache.clear()
    }
}
