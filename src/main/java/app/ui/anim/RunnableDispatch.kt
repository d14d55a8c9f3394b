/*
 * Runnable that picks its action by kind: kind 0 removes a CenterToast from its parent, and any
 * other kind does nothing.
 */
package app.ui.anim

import android.view.ViewGroup

class RunnableDispatch(targetArg: Any, private val kind: Int) : Runnable {
    private val targetArg = targetArg

    override fun run() {
        when (kind) {
            0 -> {
                val toast = targetArg as CenterToast
                (toast.parent as? ViewGroup)?.removeView(toast)
            }
        }
    }
}
