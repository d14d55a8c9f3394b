package permission2

/**
 * Rationale dialog outcome: onRationaleConfirm on positive, onRationaleDismiss on negative or cancel.
 */
interface RationaleDialogListener {
    fun onRationaleConfirm()
    fun onRationaleDismiss()
}
