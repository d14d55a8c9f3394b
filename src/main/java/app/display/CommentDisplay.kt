/*
 * Turns a Comment into row display state: a creation-time string fixed at construction, a
 * visibility category, and styled body text. buildDisplayText tries its cases in order: an
 * unverified-phone author, then a missing original text, then the getVisibility category. Only
 * PUBLIC gets mention and web link spans, and each other category maps to a fixed hint string.
 */
package app.display

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.support.MentionTextBuilder
import app.support.linkifyWebUrls
import app.util.getRelativeOrFullDate
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment

class CommentDisplay(val comment: Comment) {

    init {
        comment.user?.let { UserItem(it) }?.imageUri
    }

    val createdText: String? = comment.createdAt?.getRelativeOrFullDate()

    /**
     * The first matching flag wins, so a comment that is both blocked and from a muted user is
     * BLOCKED, and one with no flag set but with enable or isPublic false is DELETED.
     */
    fun getVisibility(): CommentVisibility = when {
        comment.isBlocked -> CommentVisibility.BLOCKED
        comment.isMutedUser -> CommentVisibility.MUTED
        comment.should_fold -> CommentVisibility.SHOULD_FOLD
        comment.enable && comment.isPublic -> CommentVisibility.PUBLIC
        else -> CommentVisibility.DELETED
    }

    fun buildDisplayText(context: Context): SpannableString {
        val user = comment.user
        val profile = user?.profile
        // This check is skipped when the user or profile is null; otherwise an unverified phone
        // replaces the text with an all-gray alert, whatever the visibility.
        if (user != null && profile != null && !profile.cellPhoneVerified) {
            return SpannableString(context.getString(R.string.cell_phone_number_alert)).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)), 0, length, 0)
            }
        }
        val oriComment = comment.oriComment ?: return SpannableString(context.getString(R.string.time_line_default_text))

        return when (getVisibility()) {
            CommentVisibility.PUBLIC -> {
                val commentText = MentionTextBuilder.toMentionSpannable(oriComment, null, comment.atUsers)
                commentText.linkifyWebUrls(context)
                commentText
            }
            CommentVisibility.DELETED -> SpannableString(context.getString(R.string.comment_deleted_hint))
            CommentVisibility.BLOCKED -> SpannableString(context.getString(R.string.blocked_message_hint))
            CommentVisibility.SHOULD_FOLD -> SpannableString(context.getString(R.string.comment_short_short_spam_hint))
            CommentVisibility.MUTED -> SpannableString(context.getString(R.string.author_blocked_message_hint))
        }
    }

    enum class CommentVisibility {
        PUBLIC, DELETED, BLOCKED, SHOULD_FOLD, MUTED
    }
}
