/*
 * A (User) -> Unit function that passes a user to onAuthorClicked.
 */
package feed.adapter

import com.lorvinix.lorvinix.model.domain.User

class UserFunctionReference(private val receiver: FeedViewHolder.FeedListener) : (User) -> Unit {
    override fun invoke(value: User) = receiver.onAuthorClicked(value)
}
