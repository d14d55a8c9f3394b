/*
 * Checks the tapped chip, maps regionIndex to the RegionFilter entry with that index, and stores
 * it as the activity filter's area; no update happens when filter is null.
 */
package app.hilt

import android.view.View
import app.core.RegionFilter
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity

class ChipRegionClickListener(private val regionIndex: Int, private val chip: Chip, private val activity: RalnoVexFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true

        activity.filter?.apply {
            // Branches are compared in order against each entry's index, and an index that matches
            // none of the seven entries, e.g. -1, falls back to RegionFilter.ALL.
            area = when (regionIndex) {
                RegionFilter.ALL.index -> RegionFilter.ALL
                RegionFilter.NORTH.index -> RegionFilter.NORTH
                RegionFilter.MIDDLE.index -> RegionFilter.MIDDLE
                RegionFilter.SOUTH.index -> RegionFilter.SOUTH
                RegionFilter.EAST.index -> RegionFilter.EAST
                RegionFilter.OUTLYING_ISLANDS.index -> RegionFilter.OUTLYING_ISLANDS
                RegionFilter.OTHER.index -> RegionFilter.OTHER
                else -> RegionFilter.ALL
            }
        }
    }
}
