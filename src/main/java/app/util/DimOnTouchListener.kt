/*
 * Dims a touched view to half opacity while a finger is down or moving, and restores full opacity
 * on any other event.
 */
package app.util

import android.view.MotionEvent
import android.view.View

class DimOnTouchListener : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?) =
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                view?.alpha = 0.5f
                false
            }
            else -> {
                view?.alpha = 1f
                false
            }
        }
}
