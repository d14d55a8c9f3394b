/*
 * Turns a message containing mention tags such as <@42> into styled text, replacing each tag with
 * "@" plus the matching user's nickname. Each replacement carries a MentionSpan with the user's id
 * and the primary colour. When a click callback is given, it also carries a MentionClickableSpan.
 */
package app.support

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.strings.concat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.SocialEditText

object MentionTextBuilder {
    fun toMentionSpannable(
        originMessage: String,
        clickCallback: ((user: User) -> Unit)?,
        mentionedUsers: List<User>?
    ): SpannableString {
        var message = SpannableStringBuilder(originMessage)
        // Matches a literal "<@", one or more digits and ">". For "<@42>" the extracted userId is
        // "42".
        val MENTION_REGEX = "<@[\\d]+>"

        Regex(MENTION_REGEX)
            .findAll(originMessage)
            .forEach { matchResult ->
                val userId = matchResult.value.substringAfter("@").substringBefore(">")
                // A tag whose id is not in mentionedUsers, or any tag when the list is null, is
                // left in the text unchanged.
                mentionedUsers?.find { it.id == userId }?.let {
                    val showCase =
                        if (it.profile?.isBlocked == true) {
                            SpannableString("@該使用者無法顯示")
                        } else {
                            SpannableString(concat("@", it.profile?.nickname))
                        }

                    if (clickCallback != null) {
                        showCase.setSpan(
                            MentionClickableSpan(it, clickCallback),
                            0,
                            showCase.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    showCase.setSpan(
                            SocialEditText.MentionSpan(it.id, AppHelper.appContext.resources.getColor(R.color.primary_happy)),
                            0,
                            showCase.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Replace the origin <@[\d]+> with nickname
                    val start = message.indexOf(matchResult.value)
                    // indexOf searches the partly rebuilt message, so it finds the first raw tag
                    // still left. Tags that were already replaced no longer match, so repeated
                    // mentions are handled in order.
                    val end = start + matchResult.value.length
                    message = message.replace(start, end, showCase)
                }
            }

        return SpannableString(message)
    }
}
