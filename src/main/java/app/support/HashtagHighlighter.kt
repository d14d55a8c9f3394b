/*
 * Builds a spannable message in two steps. Mentions are linked first, then every hashtag gets the
 * highlight color and, when a search callback is given, a click span.
 */
package app.support

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import java.util.regex.Matcher
import java.util.regex.Pattern

fun highlightHashtags(
    message: String,
    searchResults: List<User>?,
    openHashtagSearchScreen: ((keyword: String) -> Unit)?,
    openUser: ((User) -> Unit)?
): SpannableString {
    val mentionSpan = MentionTextBuilder.toMentionSpannable(
        message,
        openUser,
        searchResults
    )

    // Runs over the mention-spanned text, so hashtag spans are layered on top of the mention
    // spans. A tag is # followed by letters in any script, digits or underscores. In "hi #rock_2!"
    // it matches "#rock_2".
    val matcher: Matcher = Pattern.compile("#[\\p{L}0-9_]+").matcher(mentionSpan)
    while (matcher.find()) {
        // With no search callback the hashtag is still colored but not clickable. The click span
        // receives the tag without its leading #, for example "rock_2".
        openHashtagSearchScreen?.let {
            val hashtagClickableSpan = HashtagClickableSpan(
                matcher.group().substring(matcher.group().indexOf("#") + 1, matcher.group().length),
                it
            )
            mentionSpan.setSpan(hashtagClickableSpan, matcher.start(), matcher.end(), SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The color is read again for every match. The exclusive flags keep text inserted at
        // either edge of a tag from taking on its color.
        val color = AppHelper.appContext.resources.getColor(R.color.hashtagHighlightColor)
        mentionSpan.setSpan(
            ForegroundColorSpan(color), matcher.start(), matcher.end(),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return mentionSpan
}
