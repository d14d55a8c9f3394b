/*
 * Drives a location search screen. setKeyword stores text that searchLocations later queries, and
 * the screen then shows either the API results or an empty list. setLocation records the current
 * selection so that onLocationClicked can tell a repeat pick from a new one. Neither setter
 * updates the view by itself.
 */
package app.player.service

import app.callbacks.EditLocationView
import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.Location
import javax.inject.Inject

class LocationSearchPresenter @Inject constructor(
    val view: EditLocationView,
    private val apiManager: ApiClient
) : BasePresenter<EditLocationView>(),
    LocationSearchContract {

    private var location: Location? = null
    private var keyword = ""

    override fun onLocationClicked(location: Location) {
        // Compared with ==, so Location's equality decides; with no location set, any click counts
        // as a new choice.
        if (this.location == location) {
            // select selected location, just close the page.
            view.closePage()
        } else {
            view.onLocationChosen(location)
        }
    }

    override fun setLocation(location: Location?) {
        this.location = location
    }

    override fun searchLocations() {
        if (keyword.isNotEmpty()) {
            // Each raw result is turned into a domain Location before reaching the view, and the
            // subscription is tied to this presenter through addTo.
            apiManager.endpoint
                .getSearchLocationResults(keyword)
                .applySchedulers()
                .map { found -> found.map { Location(it) } }
                .composeWithDrmRetry()
                .doOnSubscribe { view.showLoading() }
                .subscribe(
                    {
                        // Loading is hidden on both success and error, matching the showLoading
                        // done at subscription.
                        view.hideLoading()
                        view.showLocationSearchResults(it)
                    },
                    {
                        view.hideLoading()
                        view.showLocationSearchError()
                    }
                )
                .addTo(this)
        } else {
            // Showing an empty list clears the results of an earlier search.
            view.showLocationSearchResults(emptyList())
        }
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
