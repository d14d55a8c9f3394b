/*
 * Span that hands its stored hashtag to the supplied callback when tapped, and draws the linked
 * text without an underline.
 */
package app.support

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HashtagClickableSpan(
    val hashtag: String,
    val hashtagClickEvent: (hashtag: String) -> Unit
) : ClickableSpan() {

	override fun onClick(widget: View) {
		hashtagClickEvent(hashtag)
	}

	override fun updateDrawState(ds: TextPaint) {
		ds.isUnderlineText = false
	}
}
