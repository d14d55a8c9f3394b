/*
 * Makes every web URL in the text clickable and draws it in the link colour, opening the URL in
 * the hybrid web view when tapped.
 */
package app.support

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

fun SpannableString.linkifyWebUrls(context: Context) {
    // Each match gets its own span that captures its URL. The match range is inclusive while span
    // ends are exclusive, so a match at 4..10 becomes a span from 4 to 11.
    Patterns.WEB_URL.toRegex().findAll(this).forEach { match ->
        setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.link)
                ds.isFakeBoldText = true
            }

            override fun onClick(widget: View) {
                HybridWebViewActivity.UrlBuilder.start(context, match.value)
            }
        }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
