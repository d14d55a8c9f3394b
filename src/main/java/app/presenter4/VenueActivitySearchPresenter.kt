/*
 * Searches venue activities page by page under a VenueFilter and turns the results into adapter
 * items: a header naming area, dates and sort order, then gig rows or a no-content row.
 * applyFilter stores the filter as currentFilter and calls reset, which clears the accumulated
 * results and has the paginator load. The paginator's loader builds request parameters from
 * currentFilter, and each loaded page is appended and the whole list redrawn. loadLocation checks
 * permission and providers, reuses or requests an area through the LocationAreaFinder, whose state
 * applyFilter later reads, and redraws the header with that area's title.
 */
package app.presenter4

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.DateRange
import app.core.RegionFilter
import app.core.VenueFilter
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.di3.ComponentHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.support.LocationAreaFinder
import app.util.time.DatePattern
import app.util.formatDate
import app.util.joinWithBullets
import app.venue.VenueActivityAdapter2
import app.ralnovex.VenueActivitySearchView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VenueActivitySearchPresenter @Inject constructor(
        val view: VenueActivitySearchView,
        private val apiManager: ApiClient,
        private val svLocationManager: LocationAreaFinder
) : BasePresenter<VenueActivitySearchView>(), VenueActivitySearchContract {

    /**
     * Null until applyFilter runs; while null, every filter parameter of the request is null and
     * showResult draws no header.
     */
    var currentFilter: VenueFilter? = null
    /**
     * Starting filter for setKeywords when nothing is applied yet; setKeywords changes it in place
     * and then applies that same object.
     */
    override var filterState: VenueFilter = VenueFilter()

    /**
     * Holds every page loaded since the last reset, so each redraw shows all of them; only reset
     * empties it.
     */
    private var activities: List<VenueActivity> = emptyList()

    private val paginator = Paginator(object : PagedLoader<VenueActivity> {
        override fun loadPage(paginator: Paginator<VenueActivity>, page: Int, pageSize: Int): Single<List<VenueActivity>> {
            // NEARBY is sent as the ALL index. For Today, start and end are sent as empty strings;
            // other ranges send getDates' first and second formatted as FULL_DATE. The page number
            // goes out as offset and pageSize as quantity.
            return apiManager.endpoint.getFilterVenueActivity(
                    location = when (currentFilter?.area) {
                        RegionFilter.NEARBY -> RegionFilter.ALL.index
                        else -> currentFilter?.area?.index
                    },
                    start = when (currentFilter?.dateRange) {
                        is DateRange.Today -> ""
                        else -> currentFilter?.dateRange?.getDates()?.first
                                ?.formatDate(DatePattern.FULL_DATE)
                    },
                    end = when (currentFilter?.dateRange) {
                        is DateRange.Today -> ""
                        else -> currentFilter?.dateRange?.getDates()?.second
                                ?.formatDate(DatePattern.FULL_DATE)
                    },
                    keyword = currentFilter?.keywords,
                    mostPopular = currentFilter?.mostPopular,
                    isEnd = currentFilter?.isEnd,
                    offset = page,
                    quantity = pageSize)
                    .applySchedulers()
                    .map { it.results.orEmpty().map { activity -> VenueActivity(activity) } }
                    .composeWithDrmRetry()
                    .compose()
                    .doOnError(::handlePagedError)
                    .doOnSuccess(::hideLoadingView)
        }

        // lastPageReached is ignored; every page goes to showResult, which appends it.
        override fun onPageLoaded(paginator: Paginator<VenueActivity>, items: List<VenueActivity>, lastPageReached: Boolean) {
            showResult(items)
        }

        override fun onPageError(paginator: Paginator<VenueActivity>, error: Throwable) {
            view.showRetry()
        }
    })

    /**
     * activities must be emptied before refresh, or the first page of the new search would be
     * appended to the old results.
     */
    override fun reset() {
        paginator.reset()
        activities = emptyList()
        view.showRalnoVex(emptyList())
        view.showLoading(true)
        refresh()
    }

    /**
     * Does nothing until a filter has been applied.
     */
    override fun showCurrentFilter() {
        currentFilter?.let {
            view.openFilter(it)
        }
    }

    /**
     * The consumer only redraws on Found; PermissionDenied and Disabled are just recorded in
     * svLocationManager.state, where applyFilter picks them up.
     */
    override fun loadLocation() {
        val locationConsumer: (LocationAreaFinder.LocationState?) -> Unit = { locationState ->
            if (locationState is LocationAreaFinder.LocationState.Found) {
                handlePositionFound(areaTitle(locationState.area))
            }
        }

        // Checks coarse location permission before any provider check.
        if (ContextCompat.checkSelfPermission(svLocationManager.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            svLocationManager.state = LocationAreaFinder.LocationState.PermissionDenied
            locationConsumer(LocationAreaFinder.LocationState.PermissionDenied)
        } else if (!svLocationManager.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && !svLocationManager.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Reached only when both the network and GPS providers are off.
            svLocationManager.state = LocationAreaFinder.LocationState.Disabled
            locationConsumer(LocationAreaFinder.LocationState.Disabled)
        } else {
            // A previously found area is reused instead of starting a new lookup.
            val state = svLocationManager.state
            if (state is LocationAreaFinder.LocationState.Found) {
                // a position is already known, reuse it
                locationConsumer(state)
            } else {
                // Disposes any earlier lookup so that only one subscription at a time writes
                // svLocationManager.state.
                svLocationManager.locationSubscription?.dispose()
                svLocationManager.state = LocationAreaFinder.LocationState.Searching
                // requestLocation runs on the io scheduler and results arrive on the main thread.
                // Success stores Found and redraws, while any error is stored as Disabled.
                svLocationManager.locationSubscription = Single.create<RegionFilter> { emitter ->
                    svLocationManager.requestLocation(emitter)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ area ->
                            val found = LocationAreaFinder.LocationState.Found(area)
                            svLocationManager.state = found
                            locationConsumer(found)
                        }, {
                            svLocationManager.state = LocationAreaFinder.LocationState.Disabled
                            locationConsumer(LocationAreaFinder.LocationState.Disabled)
                        })
            }
        }
    }

    /**
     * The paginator calls back into onPageLoaded or onPageError once the request finishes.
     */
    override fun refresh() {
        paginator.load()
    }

    /**
     * The search bar is shown even when the keywords are unchanged, and no reload happens then.
     */
    override fun setKeywords(keywords: String) {
        view.showSearchBar()
        if (keywords == currentFilter?.keywords) return
        // When currentFilter is null, the keywords are set on filterState and it is applied.
        val filter = currentFilter ?: filterState
        filter.keywords = keywords
        applyFilter(filter)
    }

    override fun applyFilter(filter: VenueFilter) {
        // For NEARBY, the last recorded location state picks the dialog: permission request, error
        // or confirm. The filter is applied afterwards in every case.
        if (filter.area == RegionFilter.NEARBY) {
            when (svLocationManager.state) {
                is LocationAreaFinder.LocationState.PermissionDenied -> {
                    view.requestLocationPermission()
                }
                is LocationAreaFinder.LocationState.Disabled -> {
                    view.showErrorDialog()
                }
                else -> {
                    view.showConfirmDialog()
                }
            }
        }
        // currentFilter must be set before reset, because the paginator's loader reads it when
        // building the request.
        currentFilter = filter
        view.saveSearchKey(filter)
        reset()
    }

    /**
     * Removes the location listener and disposes the pending lookup so neither outlives the view.
     */
    override fun onDetach() {
        super.onDetach()
        svLocationManager.locationListener?.run {
            svLocationManager.locationManager.removeUpdates(this)
        }
        svLocationManager.locationSubscription?.run {
            dispose()
        }
    }

    /**
     * get result, update data to UI
     *
     * @param result VenueActivity list
     */
    private fun showResult(result: List<VenueActivity>) {
        // Appends the page rather than replacing, so page 2 of 20 items plus page 1 of 20 gives 40
        // rows.
        activities += result
        val displays = mutableListOf<VenueActivityAdapter2.Item>()

        // A header is added only when a filter has been applied.
        currentFilter?.let { filter ->
            val context = ComponentHolder.applicationContext

            // Non-NEARBY areas index common_areas directly by area.index, unlike areaTitle, which
            // uses getOrNull.
            val title = when (filter.area) {
                RegionFilter.NEARBY -> context.getString(R.string.common_nearby)
                else -> context.resources.getStringArray(R.array.common_areas)[filter.area.index]
            }

            // Today shows the today string; other ranges show "start ～ end", both formatted as
            // FULL_DATE.
            val date = when (filter.dateRange) {
                is DateRange.Today -> context.getString(R.string.common_today)
                else -> filter.dateRange.getDates().run {
                    "${first.formatDate(DatePattern.FULL_DATE)} ～ ${second.formatDate(DatePattern.FULL_DATE)}"
                }
            }

            // Sorts by popularity only when mostPopular is true; false or null both show the
            // latest wording.
            val sortingText = context.getString(
                    when (filter.mostPopular) {
                        true -> R.string.common_sort_by_popularity
                        else -> R.string.common_sort_by_latest
                    }
            )
            val subTitle = listOf(date, sortingText).joinWithBullets()

            displays += VenueActivityAdapter2.Item.HeadActionItem(title, subTitle)
        }

        // An empty result still gets the header, followed by a single NoContentItem.
        if (activities.isEmpty()) {
            displays += VenueActivityAdapter2.Item.NoContentItem
        } else {
            val gigItems = activities.map { VenueActivityAdapter2.Item.GigItem(it) }
            displays += gigItems
        }

        view.showRalnoVex(displays.toList())
    }

    /**
     * Shows retry on any request error.
     */
    private fun handlePagedError(throwable: Throwable) {
        view.showRetry()
    }

    /**
     * Hide the loading view
     *
     * @param result response data
     */
    private fun hideLoadingView(result: List<VenueActivity>) {
        // Called on each successful page, after the loading view shown by reset.
        view.showLoading(false)
    }

    /**
     * The header title for an area the location lookup found: the area's name, or "nearby" for one
     * the area names do not cover.
     */
    private fun areaTitle(area: RegionFilter): String {
        val context = ComponentHolder.applicationContext
        // Falls back to the nearby string when area.index lies outside common_areas.
        return context.resources.getStringArray(R.array.common_areas).getOrNull(area.index)
                ?: context.getString(R.string.common_nearby)
    }

    /**
     * update location(city) info to UI
     *
     * @param previewMessage header information
     */
    private fun handlePositionFound(previewMessage: String) {
        // Rebuilds the same list as showResult, but with the located area as title and without
        // appending a page. The header is drawn even when no filter is applied.
        val displays = mutableListOf<VenueActivityAdapter2.Item>()

        val context = ComponentHolder.applicationContext

        // With no filter the date part is empty; Today and other ranges are formatted as in
        // showResult.
        val date = with(currentFilter?.dateRange) {
            when (this) {
                is DateRange.Today -> context.getString(R.string.common_today)
                else -> this?.getDates()?.run {
                    "${first.formatDate(DatePattern.FULL_DATE)} ～ ${second.formatDate(DatePattern.FULL_DATE)}"
                } ?: ""
            }
        }

        // A null currentFilter falls to the latest-sort wording.
        val sortingText = context.getString(
                when (currentFilter?.mostPopular) {
                    true -> R.string.common_sort_by_popularity
                    else -> R.string.common_sort_by_latest
                }
        )

        val subTitle = listOf(date, sortingText).joinWithBullets()

        displays += VenueActivityAdapter2.Item.HeadActionItem(previewMessage, subTitle)

        // Uses the results already loaded, so rows stay the same and only the header changes.
        if (activities.isEmpty()) {
            displays += VenueActivityAdapter2.Item.NoContentItem
        } else {
            val gigItems = activities.map { VenueActivityAdapter2.Item.GigItem(it) }
            displays += gigItems
        }

        view.showRalnoVex(displays.toList())
    }
}
