package app.comment

import app.comment4.CommentItems
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.feed.list.FeedListPresenter
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.notification.ListResponseMapper
import app.player.FunctionConsumer2
import app.presenter2.EventConsumer
import app.presenter2.MappingFunction
import app.reply.ReplyListPresenter
import app.ui.CardClickHandler
import app.ui.ClickHandler
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import org.greenrobot.eventbus.EventBus

/** Callback that runs one of several handlers, chosen by [kind], on the captured [first] and [second] values. */
class PollFeedCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The arguments are swapped into (feed, presenter) and kind 3 is used, so this instance always
     * runs the error branch.
     */
    constructor(presenter: FeedListPresenter, feed: PollFeed) : this(feed, presenter, 3)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val actionObject = value as PollActionObject?
                val feed = first as PollFeed
                val presenter: AbstractCommentPresenter = second as CommentPresenter2
                // If content is null the action object is dropped, but the refresh and the
                // FeedHolder post still happen.
                feed.content?.actionObject = actionObject
                presenter.refreshFeed(feed)
                EventBus.getDefault().post(FeedHolder(feed))
                return Unit
            }
            1 -> {
                val card = value as ClapCard
                val activity = first as ClapCardActivity
                val clapCard = second as ClapCard
                activity.clapCard = card
                val thankLinkTitle = card.thankLinkTitle
                // The thank-link text is filled only when both the new card's title and its link
                // are non-empty. Otherwise it keeps its previous state.
                if (!thankLinkTitle.isNullOrEmpty()) {
                    val thankLink = activity.clapCard.thankLink
                    if (!thankLink.isNullOrEmpty()) {
                        activity.binding.content.thankLinkText.text = activity.clapCard.thankLinkTitle
                        activity.binding.content.thankLinkText.setTextColor(0)
                        activity.binding.content.thankLinkText.setOnClickListener(ClickHandler(activity, 3))
                    }
                }
                // The action button is bound to the captured clapCard, not the card just received.
                activity.binding.content.actionButton.setOnClickListener(CardClickHandler(clapCard, activity, 2))
                return Unit
            }
            2 -> {
                val comment = value as Comment?
                val presenter = first as ReplyListPresenter
                val parentComment = second as Comment
                // A null reply leaves the list untouched and shows nothing.
                if (comment != null) {
                    val id = parentComment.id
                    val items = presenter.items.toMutableList()
                    val item = items.firstOrNull { it is CommentItems.CommentEntry && it.id == id }
                    // If no entry matches, index is -1. The `is` check then skips the write, and
                    // the unchanged copy is still shown.
                    val index = items.indexOf(item)
                    if (item is CommentItems.CommentEntry) {
                        items[index] = item.copy(latestReply = comment)
                    }
                    presenter.showItems(items)
                    return Unit
                }
                return Unit
            }
            else -> {
                val throwable = value as Throwable
                val presenter = second as FeedListPresenter
                val feed = first as PollFeed
                // Only network errors show a message. A 404 drops the feed, a 400 refetches it,
                // and other codes only show the message. Every throwable is printed.
                if (throwable is NetworkException) {
                    val view = presenter.view
                    view.setFilter(throwable.networkError.errorMessage())
                    when (throwable.networkError.statusCode) {
                        404 -> presenter.removeFeed(feed)
                        400 -> {
                            val id = feed.id
                            val single = applySchedulers(composeSingle(composeWithDrmRetry(presenter.apiManager.fetchFeed(id))))
                            val disposable = single.subscribe(
                                EventConsumer(ListResponseMapper(5), 15),
                                FunctionConsumer2(11, MappingFunction(6)),
                            )
                            // The refetch subscription is registered with the presenter rather
                            // than kept here.
                            disposable.addTo(presenter)
                        }
                    }
                }
                throwable.printStackTrace()
                return Unit
            }
        }
    }
}
