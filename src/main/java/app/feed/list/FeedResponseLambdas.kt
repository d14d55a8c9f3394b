/*
 * Holds two callbacks in one function object chosen by id, and both return Unit. Id 0 removes a
 * deleted feed from a FeedListPresenter3 and posts a FeedHolder on the default EventBus. Any other
 * id records a failed location lookup on a LocationAreaFinder and hands the same state to a
 * callback.
 */
package app.feed.list

import app.model.holder.FeedHolder
import app.support.LocationAreaFinder
import com.lorvinix.lorvinix.model.domain.Feed
import org.greenrobot.eventbus.EventBus

class FeedResponseLambdas(val instance: Any?, val rule: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            // The feed was deleted: remove it and tell the other screens
            0 -> {
                val presenter = instance as FeedListPresenter3
                val feed = rule as Feed
                presenter.removeFeedFromList(feed)
                // The local removal runs before the post.
                EventBus.getDefault().post(FeedHolder(feed))
            }
            // Locating failed: store the failed state and pass it on
            else -> {
                val error = value as Throwable
                val locationFinder = instance as LocationAreaFinder
                @Suppress("UNCHECKED_CAST")
                val onStateChanged = rule as (LocationAreaFinder.LocationState.Failed) -> Unit
                // A null error message becomes an empty string.
                val failedState = LocationAreaFinder.LocationState.Failed(error.message ?: "")
                // The state is set before the callback runs, so a callback that reads
                // locationFinder.state sees this Failed value.
                locationFinder.state = failedState
                onStateChanged(failedState)
            }
        }
        return Unit
    }
}
