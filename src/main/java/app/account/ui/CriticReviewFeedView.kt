/*
 * A list view of critic reviews that can also show one feed.
 */
package app.account.ui

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Feed

interface CriticReviewFeedView : SimpleListView<CriticReview> {
    fun showReviewFeed(feed: Feed)
}
