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
     * which is ignored. Any button has the page's presenter pin the captured feed to the top of
     * its author's feeds, or take it off, as the flag says.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.setItemLiked(feed, replaceExisting)
    }
}
