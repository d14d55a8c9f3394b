/*
 * A two-button dialog contract: one callback for confirming, one for cancelling.
 */
package app.ui.anim

interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}
