package app.callbacks

import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.utils.ui_component.DataListView

interface EditLocationView {
    fun showLocations(locations: List<Location>)
    fun onLocationChosen(clickedLocation: Location)
    fun closePage()
    /**
     * Lets the presenter reach the result list, e.g. for its retry and list states.
     */
    fun getSearchResults(): DataListView

    /** The result list shows its progress while a search runs. */
    fun showLoading() = getSearchResults().showLoading()

    fun hideLoading() = getSearchResults().showContent()

    fun showLocationSearchError() = getSearchResults().showError()

    /** Shows the locations a search found; the same as [showLocations]. */
    fun showLocationSearchResults(locations: List<Location>) = showLocations(locations)
}
