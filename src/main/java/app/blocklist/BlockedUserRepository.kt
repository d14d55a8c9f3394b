/*
 * Declares the block-list contract that implementers fill in. Two members have default bodies that
 * only forward: fetchBlockedUsers calls fetchBlockList and updateBlockState calls setBlockedState.
 * Implementers therefore supply only the underlying calls.
 */
package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single

/**
 * Mixes RepositoryResult-returning suspend calls with a synchronous isBlocked and an Rx Single for paged
 * results.
 */
interface BlockedUserRepository {
    fun isBlocked(userId: String): Boolean
    suspend fun fetchBlockedUser(userId: String): RepositoryResult<Unit>
    suspend fun unblockUser(userId: String): RepositoryResult<Unit>
    suspend fun blockUser(userId: String, description: String?): RepositoryResult<Unit>
    suspend fun setBlockedState(userId: String, isBlocked: Boolean): RepositoryResult<Unit>
    fun fetchBlockList(page: Int, pageSize: Int): Single<Page<BlockedUser>>
    /**
     * This only renames pageSize to limit, so any override of fetchBlockList also changes what
     * this returns.
     */
    fun fetchBlockedUsers(page: Int, limit: Int): Single<Page<BlockedUser>> = fetchBlockList(page, limit)
    fun clear()

    suspend fun updateBlockState(userId: String, isBlocked: Boolean): RepositoryResult<Unit> = setBlockedState(userId, isBlocked)
}
