package app.webview

import android.content.DialogInterface

/**
 * A dialog click listener that runs the given action.
 *
 * @param mode selects which of the two click actions this listener stands for
 * @param action the action to run on click
 */
class DialogPositiveListener(private val mode: Int, private val action: () -> Unit) : DialogInterface.OnClickListener {
    /**
     * Every mode runs the same action, and the pressed button (`which`) never changes the result.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0 -> {
                action()
            }

            else -> {
                action()
            }
        }
    }
}
