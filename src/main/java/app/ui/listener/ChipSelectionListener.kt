/*
 * Routes chip selection changes and activity results into a single callback.
 */
package app.ui.listener

import androidx.activity.result.ActivityResultCallback
import com.google.android.material.chip.ChipGroup

class ChipSelectionListener(val onCheckedIdChangeListener: (Int) -> Unit) : ChipGroup.OnCheckedStateChangeListener, ActivityResultCallback<Any?> {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // Ignores checkedIds and reads checkedChipId, which is View.NO_ID when no chip, or more
        // than one, is checked.
        onCheckedIdChangeListener(group.checkedChipId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        // The same function also receives activity results
        (onCheckedIdChangeListener as (Any?) -> Unit)(result)
    }
}
