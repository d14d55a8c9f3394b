package app.feed.top

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment

/**
 * The page's presenter deletes the feed, whatever i is; the page closes once it is gone.
 */
class FeedFunction(private val v: Any?, val value: Any,private val i : Int) : () -> Any {

    override fun invoke(): Any {

        when(i){
            else -> {
                val fragment = v as FeedDetailFragment
                val feed = value as Feed
                fragment.presenter.shareFeedItem(feed)
                return Unit

            }
        }

    }

}
