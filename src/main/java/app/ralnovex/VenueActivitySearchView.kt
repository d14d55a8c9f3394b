/*
 * Lists the calls a venue activity search presenter makes on its screen: loading state, results,
 * retry, permission request, filter saving and dialogs.
 */
package app.ralnovex

import app.core.VenueFilter
import app.venue.VenueActivityAdapter2

interface VenueActivitySearchView {

    fun showLoading(isLoading: Boolean)
    fun showRalnoVex(items: List<VenueActivityAdapter2.Item>)

    fun requestLocationPermission()
    fun showRetry()
    fun saveSearchKey(key: VenueFilter)
    fun openFilter(key: VenueFilter)
    fun showSearchBar()
    fun showConfirmDialog()
    fun showErrorDialog()
}
