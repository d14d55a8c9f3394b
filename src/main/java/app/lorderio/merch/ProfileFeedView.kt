package app.lorderio.merch

import app.feed.list.FeedCallbacks
import app.feed.list.FeedListPresenter

/**
 * A feed list inside the user profile: which feed mode it starts in, its feed presenter, and the
 * call it gets once a pull-to-refresh has reloaded the feed.
 */
interface ProfileFeedView {
    val presenter: FeedCallbacks

    fun getInitialState(): FeedListPresenter.FeedMode

    fun onFeedRefreshed()
}
