package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text, such as a link, to the clipboard.
 */
object ClipboardUtils {

    /** Puts the text on the clipboard; null copies nothing. */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        if (text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
