/*
 * Bridges SocialEditText mention events to SendCommentActivity: a queried keyword starts a mention
 * search on its presenter, and dismissal clears that search.
 */
package app.sendcomment

import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.widget.SocialEditText

/**
 * Forwards keyword searches from the comment field to the presenter
 */
class CommentSearchListener(private val activity: SendCommentActivity) : SocialEditText.MentionListener {

    override fun onMentionQueried(keyword: String) {
        activity.presenter.searchMentions(keyword)
    }

    override fun onMentionDismissed() {
        activity.presenter.clearMentionSearch()
        // Emptying the adapter removes suggestions already on screen.
        activity.commentAdapter.submitList(emptyList())
    }
}
