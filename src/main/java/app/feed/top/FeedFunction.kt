package app.feed.top

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import app.rennomex.MutedUserAdapter

/**
 * i picks the branch. With 0, presenter4 shares the feed. Any other i unmutes the user's id
 * through v as a MutedUserAdapter.Listener.
 */
class FeedFunction(private val v: Any?, val value: Any,private val i : Int) : () -> Any {

    override fun invoke(): Any {

        when(i){
            0 -> {
                val fragment = v as FeedDetailFragment
                val feed = value as Feed
                fragment.presenter4.shareFeed(feed)
                return Unit

            }
            else -> {
                (this.v as MutedUserAdapter.Listener).onUserUnmuted((value as User).id)
                // Unit is returned because callers expect a value of type Any.
                return Unit
            }
        }

    }

}
