/*
 * Receives a location fix, reverse-geocodes it to a postal code and completes the finder's Single
 * with the area that LocationAreaFinder.areaOf derives from that code. On success and on an
 * IOException alike, it unregisters the finder's current listener, so one fix settles the request.
 * The other LocationListener callbacks do nothing.
 */
package app.support

import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.core.RegionFilter
import io.reactivex.SingleEmitter
import java.io.IOException
import java.util.Locale

class GeocodingLocationListener(private val locationFinder: LocationAreaFinder, private val emitter: SingleEmitter<RegionFilter>) : LocationListener {

    override fun onLocationChanged(location: Location) {
        try {
            // Geocoder lookups block; this runs on the handler thread's looper set up in
            // requestLocation, not on the main thread.
            val geocoder = Geocoder(locationFinder.context, Locale.TAIWAN)
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // A missing address or postal code becomes an IOException, so it takes the same error
            // path as a geocoder failure.
            val postalCode = addresses?.firstOrNull()?.postalCode
                    ?: throw IOException("No postal code for location")
            emitter.onSuccess(locationFinder.areaOf(postalCode))
            locationFinder.locationListener?.let { locationFinder.locationManager.removeUpdates(it) }

        } catch (e: IOException) {
            emitter.onError(e)
            locationFinder.locationListener?.let { locationFinder.locationManager.removeUpdates(it) }
        }
    }

    override fun onStatusChanged(s: String, status: Int, bundle: Bundle) {
    }

    override fun onProviderEnabled(s: String) {
    }

    override fun onProviderDisabled(s: String) {
    }
}
