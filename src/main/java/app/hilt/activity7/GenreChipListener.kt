/*
 * Click handler for one genre chip: it marks the chip checked and sets the genre of the activity's
 * getKey() object to genreData[index], so index must be in range.
 */
package app.hilt.activity7

import android.view.View
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity

class GenreChipListener(
    val chip: Chip,
    val activity: SongsFilterActivity,
    val genreData: List<Genre>,
    val index: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true

        activity.getKey().genre = genreData[index]
    }
}
