package app.common.core.view.widget

import android.view.View
import android.widget.TextView

/**
 * Wraps a read-more text view's click listener: a tap that lands on a link (the link movement
 * method selects it) opens only the link, and any other tap goes to the wrapped listener.
 */
class ReadMoreClickWrapper(
    private val textView: TextView,
    private val listener: View.OnClickListener?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (textView.selectionStart != -1 && textView.selectionEnd != -1 && textView.selectionStart != textView.selectionEnd) {
            return
        }
        listener?.onClick(v)
    }
}
