/*
 * Receives the explanation dialog outcome: confirm on positive, otherwise dismiss.
 */
package permission2

interface ExplanationDialogListener {
    fun onConfirm()
    fun onDismiss()
}
