/*
 * Function object that runs one of two handlers, chosen by kind, casting param, target and extra
 * to the types that branch needs. Kind 0 applies a poll vote result; any other kind handles an
 * error for CellphoneChangePresenter.
 */
package app.feed.list

import app.model.holder.FeedHolder
import cellphone.CellphoneChangePresenter
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import org.greenrobot.eventbus.EventBus

class PollVoteErrorHandler(private val target: Any, private val extra: Any, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                val action = param as PollActionObject

                val feed = target as PollFeed
                val presenter = extra as FeedPresenter

                // The new action object is stored only when the poll has content, but the feed is
                // replaced and broadcast either way.
                val poll = feed.content
                if (poll != null) {
                    poll.actionObject = action
                }
                presenter.replaceFeed(feed)
                // Posts a FeedHolder with the updated feed on the default EventBus after the
                // presenter's copy is replaced.
                EventBus.getDefault().post(FeedHolder(feed))
                return Unit
            }
            else -> {
                val t = param as Throwable
                val obj = target as CellphoneChangePresenter
                // Loading is turned off first, on every path, including the early return below.
                obj.view.setLoading(false)
                val view = obj.view
                var message: String? = null
                if (t is NetworkException) {
                    val error = t.networkError
                    // This one error code shows extra, cast to String, through showImageUrl and
                    // skips the message handling.
                    if (error.errorCode() == "101006") {
                        view.showImageUrl(extra as String)
                        return Unit
                    }
                    message = error.errorMessage()
                } else {
                    message = t.localizedMessage
                }
                // A null or empty message leaves the view alone. For example, a non-network error
                // whose localizedMessage is null only stops loading.
                if (message != null && message.length != 0) {
                    view.showUrl(message)
                    view.setEnabled(false)
                }
                return Unit
            }
        }
    }
}
