/*
 * Keeps a shared in-memory record of followed users and of in-flight follow requests.
 * Following-list fetches and follow or unfollow calls feed it. Each result goes into users through
 * updateUserFollowed, where a true flag stores the user by id and a false one removes it. getUser
 * and fetchUser put the id into the pending set before followUser sends the request, and
 * followUser takes it out on success or error. A successful request also moves the logged-in
 * profile's following count by one.
 */
package app.core

import app.lifecycle.unwrapResponse
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * In-memory follow cache keyed by user id, plus the ids whose follow request is in flight and the
 * ids a follow or unfollow request of this login session was sent for.
 */
class FollowRepositoryImpl @Inject constructor(
    private val apiClient: ApiClient,
    private val currentUserManager: SessionManager,
    val eventTracker: AnalyticsTracker,
    applicationScope: CoroutineScope
) : UserRepository {

    /**
     * Holds only users seen as followed; an id absent here is either not followed or not loaded
     * yet.
     */
    val users = MutableStateFlow<Map<String, User>>(emptyMap())
    /**
     * An id stays here from getUser or fetchUser until its request succeeds or fails.
     */
    private val pendingFollowIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Only grows between login-state changes, which are the only point it is cleared.
     */
    private val followChangedIds = MutableStateFlow<Set<String>>(emptySet())

    init {
        // Cached follow state is dropped whenever the login state changes. The state at start is no
        // change: cleared late on another thread, it would drop what a page stored meanwhile.
        currentUserManager.loggedInFlow.drop(1).onEach {
            users.update { emptyMap() }
            pendingFollowIds.update { emptySet() }
            followChangedIds.update { emptySet() }
        }.launchIn(applicationScope)
    }

    // Follow API


    override fun searchUsers(
        page: Int,
        size: Int,
        userId: String
    ): Single<Page<FollowingUser>> {
        // isFollow == true makes a null flag count as not followed, so such a user is removed from
        // users.
        return apiClient.fetchFollowing(page, size, userId)
            .unwrapResponse()
            .doOnSuccess { result ->
                result.results.forEach { updateUserFollowed(it.user, it.user.isFollow == true) }
            }
    }

    override fun getFollowingUsers(page: Int, size: Int): Single<Page<FollowingUser>> {
        // Null when no one is logged in; the call then returns an error Single and fetches
        // nothing.
        val userId = currentUserManager.getCurrentUser()?.id

        return if (userId != null) {
            // Every entry on the logged-in user's own following list is stored as followed,
            // whatever its isFollow flag says.
            apiClient.fetchFollowing(page, size, userId)
                .unwrapResponse()
                .doOnSuccess { result ->
                    result.results.forEach { updateUserFollowed(it.user, true) }
                }
        } else Single.error(Exception("User not logged in"))
    }

    override fun getUser(userId: String): Single<User> {

        // Marks the id pending, then has followUser send the delete request because of the false
        // flag.
        markPending(userId, true)

        return followUser(userId, false)
    }

    override fun followUser(userId: String, isFollow: Boolean): Single<User> {
        // Marked as the request starts, so a copy loaded while it runs already yields to users.
        followChangedIds.update { it + userId }

        val observable =
            if (isFollow) apiClient.endpoint.postFollowUser(userId)
            else apiClient.endpoint.deleteFollowUser(userId)

        return observable
            .map {
                // A success status with a null body also throws, so the error path clears the
                // pending id.
                if (it.isSuccessful) {
                    it.body() ?: throw Exception(it.errorBody().toString())
                } else {
                    throw Exception(it.errorBody().toString())
                }
            }
            .map { User(it) }
            .doOnSuccess {
                // Cache and count change before the id leaves the pending set, so a collector
                // seeing it leave finds users already updated.
                updateUserFollowed(it, isFollow)
                adjustFollowingCount(isFollow)
                // On error only the pending mark is undone; users, the count and followChangedIds
                // keep their values.
                markPending(userId, false)
            }
            .doOnError { markPending(userId, false) }
    }

    /**
     * Returns the backing flow itself, so callers can also write to the cache.
     */
    override fun getFollowingState(): MutableStateFlow<Map<String, User>> = users

    // Logged-in user follow API

    override fun fetchUser(userId: String): Single<User> {
        // Same as getUser but with true, so followUser sends the post request.
        markPending(userId, true)

        return followUser(userId, true)
    }

    override fun updateUserFollowed(user: User, isFollowing: Boolean) {

        // update retries the lambda if another thread changed the map meanwhile; removing an
        // absent id yields an equal map.
        users.update {
            it.toMutableMap().apply {
                if (isFollowing) {
                    set(user.id, user)
                } else {
                    remove(user.id)
                }
            }
        }
    }

    /**
     * Returns the in-flight id set, not the followed users.
     */
    override fun getFollowedUsersState(): MutableStateFlow<Set<String>> = pendingFollowIds

    /**
     * True for any id passed to followUser since the last login-state change, even if that request
     * failed.
     */
    override fun isFollowChanged(userId: String): Boolean = userId in followChangedIds.value

    // Helpers

    fun markPending(profileId: String, isAdd: Boolean) {
        // Adding an id already pending or removing an absent one leaves the set unchanged.
        pendingFollowIds.update { current ->
            if (isAdd) current + profileId else current - profileId
        }
    }

    fun adjustFollowingCount(isAdding: Boolean) {
        // Falls back to 0 when there is no current user, profile or count.
        val currentCount = currentUserManager.getCurrentUser()?.profile?.followingCount ?: 0

        val updatedCount =
            if (isAdding)
                // Example: 5 becomes 6 on a follow; on an unfollow 5 becomes 4 and 0 stays 0, so
                // an unfollow never yields less than 0.
                currentCount + 1
            else
                if (currentCount > 0) currentCount - 1
                else
                    0

        currentUserManager.updateProfileField(Profile::followingCount, updatedCount)
    }
}
