package app.ui.listener

import android.view.View

/**
 * Each click runs action, whatever kind is and whichever view was clicked.
 */
class ClickForwarder(val kind: Int, val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every kind (list retry, playlist item click) forwards the click
        action()
    }
}
