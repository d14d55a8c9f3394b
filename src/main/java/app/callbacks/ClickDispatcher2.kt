/*
 * Click listener that calls the given function on each click, whatever the index.
 */
package app.callbacks

import android.view.View

class ClickDispatcher2(val index: Int, val method: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = when(index) {
        0 -> method()
        else -> method()
    }
}
