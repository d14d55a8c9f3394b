package app.feed.top

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment

class FeedOptionListener (
    private val fragment: FeedDetailFragment,
    private val feed: Feed,
    private val replaceExisting: Boolean
) :
    DialogInterface.OnClickListener {

    /**
     * which is ignored. Any button calls presenter4.setFeedLiked with the captured feed and flag.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter4.setFeedLiked(feed, replaceExisting)
    }
}
