/*
 * Checks the tapped chip and sets the activity filter's isEnd flag from flag; no update happens
 * when filter is null.
 */
package app.hilt

import android.view.View
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity

class ChipOptionalFlagClickListener(private val flag: Int, private val chip: Chip, private val activity: RalnoVexFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true

        if (flag == 1) {
            activity.filter?.isEnd = true
        }
        else {
            // Any flag other than 1, e.g. 0, stores null, not false.
            activity.filter?.isEnd = null
        }
    }
}
