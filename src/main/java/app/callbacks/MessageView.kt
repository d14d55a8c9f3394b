/*
 * Contract for screens that show string-resource error messages and dialogs driven by an
 * ActionRunner.
 */
package app.callbacks

import androidx.annotation.StringRes

interface MessageView {
    fun showErrorMessage(@StringRes message: Int)
    fun showDialog(actionRunner: ActionRunner)
}
