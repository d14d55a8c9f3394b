/*
 * Click handler for one sort chip: it marks the chip checked and copies scopeData's counterpart,
 * sortData[index], into the activity's getKey() sort field.
 */
package app.hilt.activity7

import android.view.View
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import app.core.SongSort

class SortChipListener(
    val chip: Chip,
    val activity: SongsFilterActivity,
    val sortData: Array<SongSort>,
    val index: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true

        activity.getKey().sort = sortData[index]
    }
}
