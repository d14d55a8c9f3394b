package app.blocklist

import com.lorvinix.lorvinix.model.domain.User
import kotlinx.coroutines.flow.Flow

/**
 * Repository for user data operations.
 */
interface UserRepository {
    /**
     * Fetches user data from API.
     */
    suspend fun getUser(id: String): RepositoryResult<User?>

    /**
     * Observe user from API.
     */
    fun observeUser(id: String): Flow<RepositoryResult<User?>>

    /**
     * Caches a user entry.
     */
    fun cacheUser(user: User)

    /**
     * Clear cached data
     */
    fun clear()
}
