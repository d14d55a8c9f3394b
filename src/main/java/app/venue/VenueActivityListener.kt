/*
 * Receives a click on a venue activity, passing the activity clicked.
 */
package app.venue

import com.lorvinix.lorvinix.model.domain.VenueActivity

interface VenueActivityListener {

    fun onVenueActivityClick(activity: VenueActivity)
}
