/*
 * Keeps an in-memory cache of block records in line with the server through ApiClient calls. Each
 * suspend method wraps one RxJava Single in suspendCancellableCoroutine. Its success callback
 * updates blockedUsers and resumes with RepositoryResult.Success, its error callback logs and
 * resumes with Failure, and cancelling the coroutine disposes the subscription. fetchBlockedUser
 * and blockUser first look in the cache and, on a hit, hand over to unblockBlockedUser instead of
 * making their own request. The cache is emptied on every loggedInFlow emission and whenever page
 * 0 of the block list is fetched successfully.
 */
package app.blocklist

import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiClient
import com.lorvinix.lorvinix.model.APIEndpointInterface
import app.core.SessionManager
import app.lifecycle.unwrapResponse
import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class BlockListManager @Inject constructor(
    val apiManager: ApiClient,
    currentUserManager: SessionManager,
    val eventTracker: AnalyticsTracker,
    applicationScope: CoroutineScope,
) : BlockedUserRepository {
    /** The Retrofit endpoint of [apiManager], for the calls that take raw responses. */
    val api: APIEndpointInterface get() = apiManager.endpoint

    /**
     * Shared by every method. Keys are record ids from fetchBlockList and setBlockedState, the
     * banned user's id from fetchBlockedUser, and the userId argument from unblockUser, so lookups
     * by user scan values rather than keys.
     */
    val blockedUsers: ConcurrentHashMap<String, BlockedUser> = ConcurrentHashMap()

    /**
     * Runs for the life of applicationScope. Each loggedInFlow emission clears the cache, whatever
     * value it carries, so entries from an earlier session are not kept.
     */
    init {
        currentUserManager.loggedInFlow
            .onEach { clear() }
            .launchIn(applicationScope)
    }

    /**
     * Matches banned_user.id across all values, so an entry is found under whichever key it was
     * stored. An empty id returns false without scanning.
     */
    override fun isBlocked(userId: String): Boolean {
        if (userId.isEmpty()) {
            return false
        }
        return blockedUsers.values.any { it.banned_user.id == userId }
    }

    override suspend fun fetchBlockedUser(userId: String): RepositoryResult<Unit> {
        // An empty id fails at once, before any event or request.
        if (userId.isEmpty()) {
            return RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty"))
        }

        // On a cache hit, the result of unblockBlockedUser is returned and the fetch below does
        // not run.
        val existingBlockedUser = blockedUsers.values.firstOrNull { it.banned_user.id == userId }
        if (existingBlockedUser != null) {
            return unblockBlockedUser(existingBlockedUser)
        }

        // Logged before the request, so it is recorded even when the fetch fails.
        eventTracker.logEvent("unblock", Bundle().apply { putString("user_id", userId) })
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.fetchBlockList(userId = userId)
                .unwrapResponse()
                .flatMap { response ->
                    val blockList = response.results.toCollection(ArrayList())
                    Single.just(blockList)
                }
                .subscribe(
                    { blockedUserList ->
                        val blockedUser = blockedUserList.firstOrNull { !it.banned_user?.id.isNullOrEmpty() }
                        // A list with no entry carrying a banned user id, including an empty list,
                        // resumes with Failure.
                        if (blockedUser != null) {
                            // The filter above ensures a non-empty banned user id, so the
                            // empty-string fallback key is not reached.
                            blockedUsers[blockedUser.banned_user?.id ?: ""] = blockedUser
                            continuation.resume(RepositoryResult.Success(Unit))
                        } else {
                            continuation.resume(RepositoryResult.Failure(Exception("Blocked user not found")))
                        }
                    },
                    { exception ->
                        AppLog.e(TAG, "Failed to fetch blocked user: $userId", exception)
                        continuation.resume(RepositoryResult.Failure(exception))
                    },
                )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Caches the first result under userId itself, not under its record id. An empty result list
     * gives Failure and leaves the cache untouched.
     */
    override suspend fun unblockUser(userId: String): RepositoryResult<Unit> = suspendCancellableCoroutine { continuation ->
        val disposable = apiManager.fetchBlockList(userId = userId)
            .unwrapResponse()
            .subscribe(
                { response ->
                    if (response.results.isNotEmpty()) {
                        blockedUsers[userId] = response.results.first()
                        continuation.resume(RepositoryResult.Success(Unit))
                    } else {
                        continuation.resume(RepositoryResult.Failure(Exception("User not found in blocked list")))
                    }
                },
                { exception ->
                    AppLog.e(TAG, "Failed to fetch blocked user: $userId", exception)
                    continuation.resume(RepositoryResult.Failure(exception))
                },
            )

        continuation.invokeOnCancellation { disposable.dispose() }
    }

    override suspend fun blockUser(userId: String, blockId: String?): RepositoryResult<Unit> {
        // Matches keys only, so an entry stored under its record id is found only when userId is
        // that record id.
        val existingEntry = blockedUsers.entries.firstOrNull { it.key == userId }
        if (existingEntry != null) {
            return unblockBlockedUser(existingEntry.value)
        }

        // blockId is used only for this event and the failure log, and null becomes "Unknown".
        eventTracker.logEvent("unblock", Bundle().apply { putString("user_id", "${blockId ?: "Unknown"} ") })
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.unblockUser(userId)
                .unwrapResponse()
                .subscribe(
                    {
                        // If the userId key is absent, the cache is left as is and the call still
                        // resumes with Success.
                        val remainingBlockedUser = blockedUsers.entries.firstOrNull { it.key == userId }?.key
                        if (remainingBlockedUser != null) {
                            blockedUsers.remove(remainingBlockedUser)
                        }

                        continuation.resume(RepositoryResult.Success(Unit))
                    },
                    { exception ->
                        AppLog.e(TAG, "Failed to unblock user by block id: ${blockId ?: "Unknown"}", exception)
                        continuation.resume(RepositoryResult.Failure(exception))
                    },
                )

            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    override suspend fun setBlockedState(userId: String, blocked: Boolean): RepositoryResult<Unit> {
        // An empty id fails before any event or request.
        if (userId.isEmpty()) {
            return RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty"))
        }

        // The same "block" event is logged whether blocked is true or false.
        eventTracker.logEvent("block", Bundle().apply { putString("user_id", userId) })

        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.endpoint.postBlockList(userId, blocked)
                .unwrapResponse().map(::BlockedUser)
                .subscribe(
                    { blockedUser ->
                        blockedUsers[blockedUser.id] = blockedUser
                        // The mapped response has just been stored under its record id, replacing
                        // any earlier entry with that id.
                        continuation.resume(RepositoryResult.Success(Unit))
                    },
                    { exception ->
                        AppLog.e(TAG, "Failed to block user: $userId", exception)
                        continuation.resume(RepositoryResult.Failure(exception))
                    },
                )

            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * The first page (page 0) replaces the whole cache; each later page adds its entries, so the
     * cache holds every page fetched since.
     */
    override fun fetchBlockList(page: Int, pageSize: Int): Single<Page<BlockedUser>> =
        apiManager.endpoint
            .getBlockList(page, pageSize)
            .unwrapResponse().map { entity -> Page(entity, entity.results?.map(::BlockedUser)) }
            .doOnSuccess { blockList ->
                if (page == 0) blockedUsers.clear()
                // This runs only on success, so a failed page 0 keeps the old cache. After pages 0
                // and 1 with pageSize 20, the cache holds up to 40 entries keyed by record id.
                blockList.results.forEach { blockedUser ->
                    blockedUsers[blockedUser.id] = blockedUser
                }
            }

    /**
     * The API is called with the block record id. Cache entries keyed by that record id or by the
     * banned user's id are removed.
     */
    suspend fun unblockBlockedUser(blockedUser: BlockedUser): RepositoryResult<Unit> {
        // The server call takes the record id. The banned user's id is kept for the event, the log
        // and the second removal.
        val blockId = blockedUser.id
        val userId = blockedUser.banned_user.id
        eventTracker.logEvent("unblock", Bundle().apply { putString("user_id", userId) })
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.unblockUser(blockId)
                .unwrapResponse()
                .subscribe(
                    {
                        // Two removals are needed because fetchBlockedUser and unblockUser store
                        // by user id, while fetchBlockList and setBlockedState store by record id.
                        val bannedUserId = blockedUsers.entries.firstOrNull { it.key == blockedUser.id }?.key
                        if (bannedUserId != null) {
                            blockedUsers.remove(bannedUserId)
                        }
                        userId?.let { blockedUsers.remove(it) }

                        continuation.resume(RepositoryResult.Success(Unit))
                    },
                    { exception ->
                        AppLog.e(TAG, "Failed to unblock user: $userId", exception)
                        continuation.resume(RepositoryResult.Failure(exception))
                    },
                )

            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Also run from the loggedInFlow collector set up in init.
     */
    override fun clear() {
        blockedUsers.clear()
    }

    private companion object {
        /**
         * Tag for every AppLog failure entry in this class.
         */
        const val TAG = "BlockListManager"
    }
}
