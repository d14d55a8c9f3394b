/*
 * Applies a follow or unfollow result to FollowRepositoryImpl's user map, logs follows, and clears
 * the user's pending mark.
 */
package app.core

import android.os.Bundle
import com.lorvinix.lorvinix.model.domain.User

class FollowUserAction(
    private val followed: Boolean,
    private val viewModel: FollowRepositoryImpl,
    private val userId: String
) : Function1<User, kotlin.Unit> {
    override fun invoke(user: User) {
        if (followed) {
            viewModel.eventTracker.logEvent("follow", Bundle().apply { putString("id", userId) })
        }

        var changed = false
        // Retries until compareAndSet succeeds, rebuilding from the latest map each time. changed
        // comes from the last attempt, so following an already-followed user leaves the count
        // unchanged.
        do {
            val prevValue = viewModel.users.value
            val newValue = prevValue.toMutableMap()
            val existing = newValue.containsKey(user.id)
            if (followed) {
                newValue[user.id] = user
                changed = !existing
            } else {
                newValue.remove(user.id)
                changed = existing
            }
        } while (!viewModel.users.compareAndSet(prevValue, newValue))
        if (changed) viewModel.adjustFollowingCount(followed)

        viewModel.markPending(userId, false)
    }
}
