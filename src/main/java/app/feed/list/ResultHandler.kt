package app.feed.list

import app.core.VenueActivityCache
import app.event.FeedUpdatedEvent
import com.nytimes.android.external.store.util.Result
import com.lorvinix.lorvinix.model.domain.FeedContent
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._VenueActivity
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Callback shared by several call sites; [kind] selects which one runs,
 * [first] and [second] hold the values it captured.
 */
class ResultHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 expects a PollFeed and a FeedPresenter. Every other kind is treated as the venue
     * case, with a VenueActivityCache and a String id. A mismatched capture throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // A poll vote came back: store the new action on the feed and tell listeners.
                val actionObject = o as PollActionObject?
                val feed = first as PollFeed
                val presenter = second as FeedPresenter
                val content: FeedContent? = feed.content
                // With null content the action is dropped, but the presenter update and the event
                // still happen.
                if (content != null) {
                    content.actionObject = actionObject
                }
                presenter.updatePollFeed(feed)
                EventBus.getDefault().post(FeedUpdatedEvent(feed))
                Unit
            }
            else -> {
                // A cached venue activity is emitted first, then followed by a fresh fetch.
                val result = o as Result<*>
                val cache = first as VenueActivityCache
                val id = second as String
                // A fresh result emits one item and does not fetch again.
                if (result.isFromCache) {
                    Observable.concat(
                        Observable.just(VenueActivity(result.value() as _VenueActivity)),
                        cache.fetch(id).toObservable()
                    )
                } else {
                    Observable.just(VenueActivity(result.value() as _VenueActivity))
                }
            }
        }
    }
}
