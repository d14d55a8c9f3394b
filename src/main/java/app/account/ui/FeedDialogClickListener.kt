/*
 * A dialog listener that passes its feed and its stored confirmed flag to setFeedLiked on the
 * presenter.
 */
package app.account.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Feed

class FeedDialogClickListener(
    private val fragment: BaseTimelineFeedFragment,
    private val feed: Feed,
    val confirmed: Boolean
) : DialogInterface.OnClickListener {
    /**
     * The flag alone decides the call; which dialog button was pressed is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.setFeedLiked(feed, confirmed)
    }
}
