/*
 * Works out the device's postal-code region (north, middle, south, east or outlying islands) once,
 * when the class is constructed. The init block checks the coarse location permission and whether
 * the network or GPS provider is on. If both checks pass, it starts a Single that asks for one
 * fix; GeocodingLocationListener turns that fix into a postal code and calls back into areaOf. The
 * result or error is written to state on the main thread, and the subscription is kept in
 * locationSubscription so it can be disposed.
 */
package app.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.core.RegionFilter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocationAreaFinder @Inject constructor(val context: Context) {

    /**
     * Only Found and Failed carry data; their toString overrides give upper-case labels when a
     * state is printed.
     */
    sealed class LocationState {
        object PermissionDenied : LocationState()
        object Disabled : LocationState()
        object Searching : LocationState()
        data class Failed(val reason: String) : LocationState() {
            override fun toString(): String {
                return "FAILED(reason=$reason)"
            }
        }

        data class Found(val area: RegionFilter) : LocationState() {
            override fun toString(): String {
                return "FOUND(area=$area)"
            }
        }
    }

    /**
     * Holds the most recently registered listener so both requestLocation and the listener can
     * unregister it; each request replaces it rather than adding another.
     */
    var locationListener: GeocodingLocationListener? = null
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * init always sets PermissionDenied, Disabled or Searching, and Searching later turns into
     * Found or Failed.
     */
    internal var state: LocationState? = null
    internal var locationSubscription: Disposable? = null

    init {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                state = LocationState.Searching
                // Single.create runs requestLocation on an io thread at subscription. The fix
                // arrives on the handler thread that requestLocation starts, and the outcome is
                // moved to the main thread before state is written.
                locationSubscription = Single.create<RegionFilter> {
                    requestLocation(it)
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<RegionFilter> {
                    state = LocationState.Found(it)
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    state = LocationState.Failed(it.toString())
                })

            } else {
                state = LocationState.Disabled
            }

        } else {
            state = LocationState.PermissionDenied
        }
    }

    /**
     * Registers a new listener that completes [emitter] with the area of the next position fix,
     * on a background looper; the network provider is preferred, GPS is used when it is off.
     */
    fun requestLocation(emitter: SingleEmitter<RegionFilter>) {
        val listener = GeocodingLocationListener(this, emitter)
        // An earlier listener is unregistered first, so only this request keeps receiving fixes.
        locationListener?.let { locationManager.removeUpdates(it) }
        locationListener = listener
        val handlerThread = HandlerThread("location")
        handlerThread.start()
        // Disposing the subscription quits the looper thread once messages already due are
        // handled.
        emitter.setCancellable { handlerThread.quitSafely() }
        when {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ->
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, handlerThread.looper)
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ->
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, handlerThread.looper)
        }
    }

    /**
     * Ranges are inclusive three-digit postal prefixes; 209..212 sits between the north ranges but
     * belongs to the outlying-island list.
     */
    private val northRanges = listOf(100..208, 220..338)
    private val middleRanges = listOf(350..558, 630..655)
    private val southRanges = listOf(600..625, 700..879, 897..947)
    private val eastRanges = listOf(950..983)
    private val outlyingIslandRanges = listOf(209..212, 880..896)

    // 根據郵遞區號找出 : 北區、中區、南區、東區、離島
    fun areaOf(postalCode: String): RegionFilter {
        // The first three characters form the prefix, e.g. "40045" gives 400; a shorter or
        // non-numeric code throws inside the try and becomes 0.
        val postCode = try {
            postalCode.slice(0..2).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        if (postCode != 0) {
            // Position in this list decides the region: position + 1 is compared with each
            // RegionFilter index. For example, 400 is found in middleRanges at position 1, so
            // index + 1 is 2 and the region whose index is 2 is returned. Reordering the list
            // remaps the regions.
            listOf(northRanges, middleRanges, southRanges, eastRanges, outlyingIslandRanges).forEachIndexed { index, ranges ->
                val foundRange = ranges.firstOrNull { range -> range.contains(postCode) }

                if (foundRange != null && !foundRange.isEmpty()) {
                    return when (index + 1) {
                        RegionFilter.NORTH.index -> {
                            RegionFilter.NORTH
                        }
                        RegionFilter.MIDDLE.index -> {
                            RegionFilter.MIDDLE
                        }
                        RegionFilter.SOUTH.index -> {
                            RegionFilter.SOUTH
                        }
                        RegionFilter.EAST.index -> {
                            RegionFilter.EAST
                        }
                        RegionFilter.OUTLYING_ISLANDS.index -> {
                            RegionFilter.OUTLYING_ISLANDS
                        }
                        else -> {
                            RegionFilter.OTHER
                        }
                    }
                }
            }
        }

        // Reached for a zero or unparsable prefix and for prefixes in no range, such as 215.
        return RegionFilter.ALL
    }
}
