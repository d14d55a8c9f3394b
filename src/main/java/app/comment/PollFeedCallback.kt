/*
 * Packs two unrelated handlers into one Function1 and picks between them by kind. Kind 0 takes a
 * poll action result, writes it onto the captured feed's content, shows the updated feed through
 * the presenter and posts a FeedHolder on the default EventBus for other subscribers. Kind 1 takes
 * a fetched ClapCard, stores it on the captured activity and wires its thank-link text and action
 * button. Any other kind returns Unit.
 */
package app.comment

import app.model.holder.FeedHolder
import app.ui.SwitchClickListener
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import org.greenrobot.eventbus.EventBus

/** Callback that runs one of several handlers, chosen by [kind], on the captured [first] and [second] values. */
class PollFeedCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null result is allowed and clears the feed's actionObject. If the feed has no
                // content, nothing is written, but the feed is still replaced and posted.
                val actionObject = value as PollActionObject?
                val feed = first as PollFeed
                val presenter = second as ChildCommentPresenter
                feed.content?.actionObject = actionObject
                // The presenter is updated before the event is posted, so this page shows the new
                // state before others are told.
                presenter.replaceFeed(feed)
                EventBus.getDefault().post(FeedHolder(feed))
                return Unit
            }
            1 -> {
                val card = value as ClapCard
                val activity = first as ClapCardActivity
                val clapCard = second as ClapCard
                activity.clapCard = card
                val thankLinkTitle = card.thankLinkTitle
                // The thank-link text is set and made clickable only when both title and link are
                // non-empty. Otherwise the view keeps whatever it showed before.
                if (!thankLinkTitle.isNullOrEmpty()) {
                    val thankLink = activity.clapCard.thankLink
                    if (!thankLink.isNullOrEmpty()) {
                        activity.binding.content.thankLinkText.text = activity.clapCard.thankLinkTitle
                        activity.binding.content.thankLinkText.setTextColor(activity.binding.content.thankLinkText.linkTextColors)
                        activity.binding.content.thankLinkText.setOnClickListener { activity.clapCard.thankLink?.let { activity.openUri(it) } }
                    }
                }
                // The listener is built from the captured clapCard, not the freshly received card,
                // and is set whether or not a thank link exists.
                activity.binding.content.actionButton.setOnClickListener(SwitchClickListener(clapCard, activity, 2))
                return Unit
            }
            else -> return Unit
        }
    }
}
