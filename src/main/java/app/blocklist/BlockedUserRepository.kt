package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single

/**
 * Mixes Result-returning suspend calls with a synchronous isBlocked and an Rx Single for paged
 * results.
 */
interface BlockedUserRepository {
    fun isBlocked(userId: String): Boolean
    suspend fun fetchBlockedUser(userId: String): Result<BlockedUser>
    suspend fun unblockUser(userId: String): Result<Unit>
    suspend fun blockUser(userId: String, description: String?): Result<Unit>
    suspend fun setBlockedState(userId: String, isBlocked: Boolean): Result<Unit>
    fun fetchBlockedUsers(page: Int, limit: Int): Single<Page<BlockedUser>>
    fun clear()
}
