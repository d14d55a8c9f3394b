/*
 * Declares what a comment screen for a PlayableItem type T must offer its presenter. This covers
 * showing the item and its loading, empty and error states, and toggling share and like. It also
 * covers acting on a comment by replying, editing, deleting, reporting or copying it, setting a
 * user's follow state, and dismissing.
 */
package comment

import app.core.AnalyticsTracker
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

interface CommentView<T : PlayableItem> : Lifecycle2 {

    fun showItem(playableItem: T)

    fun hideLoading()

    fun getItem(): T

    fun setShareEnabled(enable: Boolean)

    fun setLikeEnabled(enable: Boolean)

    fun showReply(comment: Comment)

    fun showEmptyList()

    fun showMessage(message: String)

    fun refresh()

    fun replyToComment(comment: Comment)

    fun editComment(comment: Comment)

    fun deleteComment(comment: Comment)

    fun reportComment(comment: Comment)

    fun copyText(body: String)

    fun setFollowState(user: User, isFollowed: Boolean)

    fun dismiss()

    fun showUiError(errorEvent: AnalyticsTracker)

    fun showEmptyState()
}
