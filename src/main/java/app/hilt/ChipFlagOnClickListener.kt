/*
 * Checks the tapped chip and sets the activity filter's mostPopular flag from value; no update
 * happens when filter is null.
 */
package app.hilt

import android.view.View
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity

class ChipFlagOnClickListener(private val value: Int, private val chip: Chip, private val activity: RalnoVexFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true
        if (value == 1) {
            activity.filter?.mostPopular = true
        }
        else {
            // Any value other than 1, e.g. 0, stores null, not false.
            activity.filter?.mostPopular = null
        }
    }
}
