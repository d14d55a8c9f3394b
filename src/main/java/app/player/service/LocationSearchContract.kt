/*
 * Declares the calls a location search screen makes on its presenter: keyword, search, selection
 * and clicks.
 */
package app.player.service

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Location

interface LocationSearchContract : Lifecycle2 {
    fun setKeyword(keyword: String)
    fun onLocationClicked(location: Location)
    fun setLocation(location: Location?)
    fun searchLocations()
}
