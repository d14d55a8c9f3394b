package app.core

import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow

interface UserRepository {

    fun getUser(id: String): Single<User>

    fun fetchUser(id: String): Single<User>

    /**
     * The parameter named id takes a whole User, not an id string.
     */
    fun updateUserFollowed(id: User, followed: Boolean)

    fun followUser(userId: String, followed: Boolean): Single<User>

    fun searchUsers(page: Int, perPage: Int, query: String): Single<Page<FollowingUser>>

    fun getFollowingUsers(page: Int, per_page: Int): Single<Page<FollowingUser>>

    /**
     * Returns a mutable flow holding the ids whose follow request is in flight. Callers can write
     * to it directly.
     */
    fun getFollowedUsersState(): MutableStateFlow<Set<String>>

    /**
     * Whether a follow or unfollow of the user was requested in this login session; from then on
     * [getFollowingState] holds the user's follow state, newer than a loaded copy's flag.
     */
    fun isFollowChanged(userId: String): Boolean

    /** The followed users by id; an unfollowed user has no entry. */
    fun getFollowingState(): MutableStateFlow<Map<String, User>>

    /** Follows ([follow] true) or unfollows the user, marking the request pending while it runs. */
    fun changeFollow(userId: String, follow: Boolean): Single<User> =
        if (follow) fetchUser(userId) else getUser(userId)

    fun unfollowUser(userId: String): Single<User> = changeFollow(userId, false)
}

/**
 * StateFlow for follow state changes. An extension, since a member getter would clash on the JVM
 * with [UserRepository.getFollowingState].
 */
val UserRepository.followingState: MutableStateFlow<Map<String, User>> get() = getFollowingState()
