/*
 * A no-argument callback that opens one feed through the fragment's presenter.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.Feed

class FeedActionFunction(private val fragment: BaseTimelineFeedFragment, private val feed: Feed) : () -> Unit {
    override fun invoke() {
        fragment.presenter.openFeed(feed)
    }
}
