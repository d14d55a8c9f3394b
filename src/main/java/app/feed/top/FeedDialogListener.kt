/*
 * Any button on the dialog has the fragment's presenter call setFeedLiked with the captured feed
 * and flag. The value of which is never read.
 */
package app.feed.top

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.BaseFeedFragment

class   FeedDialogListener(
    private val fragment: BaseFeedFragment,
    private val feed: Feed,
    private val replaceExisting: Boolean
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.setFeedLiked(feed, replaceExisting)
    }
}
