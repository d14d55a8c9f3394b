/*
 * Hides the soft keyboard on every touch of the list, but returns false so the list still gets the
 * touch and scrolls.
 */
package app.account.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.hideKeyboard

class HideKeyboardOnTouch(private val recyclerView: RecyclerView) : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    hideKeyboard(recyclerView)
    return false
  }
}
