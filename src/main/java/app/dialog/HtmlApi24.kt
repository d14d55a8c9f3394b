package app.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi

/**
 * Html calls of API 24 and up, kept apart so callers can branch on the version before they reach
 * them.
 */
@RequiresApi(Build.VERSION_CODES.N)
object HtmlApi24 {

    /** Parses source as HTML with the legacy mode, which separates block elements by blank lines. */
    @JvmStatic
    fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
