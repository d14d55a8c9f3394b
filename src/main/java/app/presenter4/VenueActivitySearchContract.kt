/*
 * Operations a search screen calls to filter venue activities, set keywords and look up location.
 */
package app.presenter4

import app.core.VenueFilter
import app.mvp.Lifecycle2

interface VenueActivitySearchContract : Lifecycle2 {
    fun reset()
    var filterState: VenueFilter
    fun showCurrentFilter()
    fun loadLocation()
    fun refresh()
    fun setKeywords(keywords: String)
    fun applyFilter(filter: VenueFilter)
}
