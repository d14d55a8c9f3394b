/*
 * Presents a venue activity for sharing and for its schedule and location lines, formatting start
 * time and place from the activity on each call.
 */
package app.display

import android.content.Context
import android.net.Uri
import app.util.formatDate
import app.util.joinWithBullets
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.VenueActivity

class VenueActivityItem(
    val venueActivity: VenueActivity
) : ShareableItemDisplayModel {
    override val imageUri: Uri?
        get() = venueActivity.image?.let { Uri.parse(it) }

    override val url: String
        get() = "https://www.tunespace.example/venue/activities/${venueActivity.id}/"

    override fun getDisplayText(context: Context): String {
        val name = venueActivity.name.orEmpty()
        val date = venueActivity.startTime?.let { it.formatDate(DatePattern.FULL_DATE) }.orEmpty()
        // A non-null venue name wins even when empty; missing parts stay empty but keep their
        // separators.
        val location = venueActivity.venueName ?: venueActivity.address.orEmpty()
        return "$name - $date - $location"
    }

    fun getScheduleText(): String {
        // No start time gives an empty string; otherwise the date, weekday and time are joined
        // with bullets.
        return venueActivity.startTime?.let {
            listOfNotNull(
                it.formatDate(DatePattern.FULL_DATE),
                it.formatDate(DatePattern.WEEKDAY),
                it.formatDate(DatePattern.HOUR_MIN)
            ).joinWithBullets()
        }.orEmpty()
    }

    fun getLocationText(): String {
        // The city appears only alongside a non-empty venue name. Without a venue name the address
        // is used, or an empty string.
        return if (!venueActivity.city.isNullOrEmpty() && !venueActivity.venueName.isNullOrEmpty()) {
            listOfNotNull(venueActivity.city, venueActivity.venueName).joinWithBullets()
        } else if (!venueActivity.venueName.isNullOrEmpty()) {
            venueActivity.venueName.orEmpty()
        } else {
            venueActivity.address.orEmpty()
        }
    }
}
