/*
 * Turns the checked radio id back into its DateDisplayMode by reverse search of radioIdMap and
 * stores it on the owner.
 */
package app.account.ui

import android.widget.RadioGroup

import app.core.DateDisplayMode

class DisplayModeListener(
    private val radioIdMap: Map<DateDisplayMode, Int>,
    private val owner: FormationDateDisplayFragment
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Throws for an id in no entry, including -1, which RadioGroup passes when the check is
     * cleared.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        owner.displayMode =
            (radioIdMap.entries.firstOrNull { it.value == checkedId }?.key
                ?: throw IllegalArgumentException("Unknown display mode: $checkedId"))
    }
}
