package permission2

/**
 * Rationale dialog outcome: onConfirm2 on positive, onDismiss3 on negative or cancel.
 */
interface RationaleDialogListener {
    fun onConfirm2()
    fun onDismiss3()
}
