/*
 * Packs three handlers into one Function1 and picks one by kind. Kind 0 runs after a feed delete
 * response: it closes the page and posts FeedDeletedEvent. Kind 2 shows artist search results for
 * the captured keyword in AddArtistDialogFragment. Kind 3 passes a follow result to the detail
 * presenter. Kind 1 and any other value just return Unit.
 */
package app.comment

import app.account.ui.AddArtistDialogFragment
import app.activity2.PlayableDetailFragment
import app.event.FeedDeletedEvent
import app.util.setGoneOrVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.User
import org.greenrobot.eventbus.EventBus

/** Callback that runs one of several handlers, chosen by [kind], on the captured [first] and [second] values. */
class ResultCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the type is checked; the response body is not read, so any successful
                // container closes the page.
                value as ResponseContainer<*>
                val presenter = first as ChildCommentPresenter
                val feed = second as Feed
                presenter.view.closePage()
                // The event carries the captured feed, so listeners elsewhere can drop that feed
                // from their lists.
                EventBus.getDefault().post(FeedDeletedEvent(feed))
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val users = value as List<User>
                val fragment = first as AddArtistDialogFragment
                val keyword = second as CharSequence
                // The results list also takes an empty user list into account, while the
                // add-artist button and no-results text depend on the keyword alone. For example,
                // a keyword with zero users flags the list but not the other two.
                fragment.resultsRecyclerView.setGoneOrVisible(users.isEmpty() or (keyword.length == 0))
                fragment.addNonSVArtistButton.setGoneOrVisible(keyword.length == 0)
                fragment.noResultsText.setGoneOrVisible(keyword.length == 0)
                // The message is formatted even for an empty keyword.
                fragment.noResultsText.text = fragment.getString(R.string.add_non_member_artist, keyword)
                // Users are submitted even when the list is flagged by the check above.
                fragment.adapter.submitUsers(users)
                return Unit
            }
            3 -> {
                val isFollowed = value as Boolean
                val fragment = first as PlayableDetailFragment<*>
                val user = second as User
                fragment.detailPresenter.setFollowState(user, isFollowed)
                return Unit
            }
        }
        return Unit
    }
}
