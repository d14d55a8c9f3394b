/*
 * Span that passes its stored User to the supplied callback when tapped, and draws the mention
 * text without an underline.
 */
package app.support

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorvinix.lorvinix.model.domain.User

class MentionClickableSpan(
    val user: User,
    val mentionClickEvent: (user: User) -> Unit
) : ClickableSpan() {

	override fun onClick(widget: View) {
		mentionClickEvent(user)
	}

	override fun updateDrawState(ds: TextPaint) {
		ds.isUnderlineText = false
	}
}
