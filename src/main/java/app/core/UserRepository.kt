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

    fun searchUsers(page: Int, perPage: Int, query: String): Single<Page<User>>

    fun getFollowingUsers(page: Int, per_page: Int): Single<Page<FollowingUser>>

    /**
     * StateFlow for follow state changes
     */
    val followingState: MutableStateFlow<FollowingState>

    /**
     * Returns a mutable flow holding a map keyed by String. Callers can write to it directly.
     */
    fun getFollowedUsersState(): MutableStateFlow<Map<String, User>>
}
