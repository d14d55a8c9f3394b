/*
 * Sets a chip's icon to a circular, anti-aliased copy of a bitmap once a BitmapLoader delivers it,
 * using the chip group's resources to build the drawable.
 */
package feed.adapter

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.support.BitmapLoader
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ChipIconCallback(private val chipGroup: ChipGroup, private val chip: Chip) :
    BitmapLoader.BitmapListener {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A null bitmap leaves the chip's current icon as it is.
        bitmap ?: return
        val roundedBitmap = RoundedBitmapDrawableFactory.create(chipGroup.resources, bitmap)
        roundedBitmap.isCircular = true
        roundedBitmap.setAntiAlias(true)
        chip.chipIcon = roundedBitmap
    }
}
