package listeners

import com.lorvinix.lorvinix.view.widget.ReadMoreTextView

/**
 * A callback on a view, whose [kind] tells what [target] is: 12 expands a [ReadMoreTextView], which
 * then shows its whole text instead of the first lines and the expand link.
 */
class ViewCallback(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as ReadMoreTextView).let { view ->
                view.expanded = true
                view.fullText?.let { view.text = it }
            }
        }
    }
}
