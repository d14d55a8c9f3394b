/*
 * Acts as a no-argument function that asks the blocked-user listener to unblock the held user.
 */
package app.adapter

import app.rennomex.BlockedUserAdapter
import com.lorvinix.lorvinix.model.domain.User

class UserActionCallback(
    private val listener: BlockedUserAdapter.UserActionListener,
    private val user: User,
) : () -> Unit {

    override fun invoke() = listener.run {
        onUnblockUser(user)
    }
}
