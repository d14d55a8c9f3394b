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
    suspend fun getUser(id: String): Result2<User?>

    /**
     * Observe user from API.
     */
    fun observeUser(id: String): Flow<Result2<User?>>

    /**
     * Caches a user entry.
     */
    fun cacheUser(user: User)

    /**
     * Clear cached data
     */
    fun clear()
}
