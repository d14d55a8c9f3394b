package app.account.ui

import android.view.View
import app.util.showKeyboard

/**
 * Opcode selects the action and the cast applied to target. A mismatched target throws
 * ClassCastException. Any other opcode does nothing.
 */
class ActionRunnable(private val target: Any, private val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as View).showKeyboard()
        }
    }
}
