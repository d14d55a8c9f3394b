/*
 * Runnable that, for type 0, grows an ImageView's touch area by 100 pixels on each side; other
 * types do nothing.
 */
package app.ui.anim

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView

class DeferredAction(private val target: Any, private val arg1: Any, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val action = target as ImageView
                val rect = Rect()
                // getHitRect reports the image's bounds in its parent's coordinates, so arg1 must
                // be that parent for the enlarged rect to line up.
                action.getHitRect(rect)
                rect.top -= 100
                rect.left -= 100
                rect.bottom += 100
                rect.right += 100
                val delegate = TouchDelegate(rect, action)
                (arg1 as View).touchDelegate = delegate
            }
        }
    }
}
