/*
 * Deferred click action chosen by i. 0 has a feed fragment's presenter share the feed. Any other
 * value sends the user to a recommend-user row's profile-click listener. v and value must match
 * the branch, or the casts throw.
 */
package app.feed.top

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.fragments.feed.BaseFeedFragment
import app.adapter.RecommendUserAdapter

class TopFeedAction (private val v: Any?, private val value: Any, private val i :Int) : () -> Unit {
    override fun invoke() {
        when(i){
            0 -> {
                val fragment = v as BaseFeedFragment
                val feed = value as Feed
                fragment.presenter.shareFeed(feed)
            }

            else -> {
                val userViewHolder = v as RecommendUserAdapter.UserViewHolder
                val data = value as User
                userViewHolder.listener.onProfileClick(data)
            }
        }


    }

}
