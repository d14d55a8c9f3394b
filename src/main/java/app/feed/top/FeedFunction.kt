package app.feed.top

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment

/**
 * presenter4 shares the feed, whatever i is.
 */
class FeedFunction(private val v: Any?, val value: Any,private val i : Int) : () -> Any {

    override fun invoke(): Any {

        when(i){
            else -> {
                val fragment = v as FeedDetailFragment
                val feed = value as Feed
                fragment.presenter4.shareFeed(feed)
                return Unit

            }
        }

    }

}
