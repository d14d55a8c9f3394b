/*
 * Drives a screen with three feeds: featured activities, a hot list and subscribed gigs paged
 * through a Paginator. Each load is an Rx chain whose doOn hooks report progress to the view.
 * Paged results build up in ralnoVex. onAttach starts the featured and hot loads and follows login
 * state. refresh reloads all three feeds, and onDetach cancels paging and stops location updates.
 */
package app.presenter4

import app.account.ActionRouter
import app.account.CallbackFunction
import app.account.ConsumerAdapter2
import app.account.ErrorConsumerAdapter
import app.account.FailureConsumer
import app.account.FailureHandler
import app.account.ResultConsumer
import app.callback.PagedLoader
import app.comment.ResponseMapperLambda
import app.core.ApiClient
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.core.applyRequestTransformer
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.CallbackConsumer
import app.player.ConsumerAdapter
import app.player.DispatchFunction
import app.player.Function1Consumer2
import app.player.FunctionConsumer
import app.player.FunctionConsumer2
import app.player.TaggedConsumer
import app.presenter.CallbackDispatcher
import app.presenter.ConsumerWrapper
import app.presenter.ResponseDispatcher
import app.presenter.SwitchingCallback
import app.presenter.SwitchingConsumer
import app.presenter2.ActionHandler
import app.presenter2.DispatchingCallback
import app.presenter2.EventConsumer
import app.presenter2.ResultDispatcher
import app.rx.transform.MapTransformFunction
import app.support.LoadState
import app.support.LocationAreaFinder
import app.ralnovex.RalnoVexView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VenueActivityPresenter @Inject constructor(
    val view: RalnoVexView,
    private val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    private val svLocationManager: LocationAreaFinder
) : BasePresenter<RalnoVexView>(), VenueActivityContract {

    /**
     * Holds the gigs shown so far, in load order. Each page is appended and the whole list goes to
     * the view, so a reset page must clear it first.
     */
    private var ralnoVex: List<VenueActivity> = emptyList()

    private val paginator: Paginator<VenueActivity> =
        Paginator(object : PagedLoader<VenueActivity> {
            // The doOn hooks only add side effects and leave the emitted page unchanged.
            // LoadingCallback in mode 1 clears the list loading state when a page succeeds.
            override fun loadPage(
                paginator: Paginator<VenueActivity>,
                page: Int,
                pageSize: Int
            ): Single<Page<VenueActivity>> =
                apiManager.fetchSubscribedGigs(page, pageSize)
                    .applySchedulers()
                    .composeWithDrmRetry()
                    .applyRequestTransformer()
                    .doOnSubscribe(
                        ConsumerAdapter(
                            12,
                            CallbackDispatcher(this@VenueActivityPresenter, 5)
                        )
                    )
                    .doOnError(
                        CallbackConsumer(
                            ResponseDispatcher(this@VenueActivityPresenter, 6),
                            10
                        )
                    )
                    .doOnSuccess(
                        ConsumerWrapper(12, LoadingCallback(this@VenueActivityPresenter, 1))
                    )

            // When reset is true the old list is dropped before items are appended.
            override fun onPageLoaded(
                paginator: Paginator<VenueActivity>,
                items: List<VenueActivity>,
                reset: Boolean
            ) {
                if (reset) {
                    ralnoVex = emptyList()
                    // An empty first page hides the section and returns early. ralnoVex stays
                    // empty, and neither showRalnoVex nor showLastRalnoVex runs.
                    if (items.isEmpty()) {
                        view.setRalnoVexVisible(false)
                        return
                    }
                    view.setRalnoVexVisible(true)
                    view.setRalnoVexErrorVisible(false)
                }
                (ralnoVex + items)
                    .also { activities -> ralnoVex = activities
                        // After the last page, the view gets showLastRalnoVex instead, so
                        // it can tell a complete list from one that still pages.
                        when {
                            // Example: two pages of 10 items. The first call shows 10 through
                            // showRalnoVex. If the paginator then reports endReached, the second
                            // shows all 20 through showLastRalnoVex.
                            paginator.endReached ->
                                view.showLastRalnoVex(activities)
                            else ->
                                view.showRalnoVex(activities)
                        }
                    }
            }

            // A failed page only shows the error indicator and keeps the items already listed.
            override fun onPageError(paginator: Paginator<VenueActivity>, error: Throwable) {
                view.setRalnoVexErrorVisible(true)
            }

        })

    /**
     * Loads the hot list in one request outside the paginator, so hot items never join ralnoVex.
     */
    override fun loadHotRalnoVex() {
        view.prepareHotRalnoVex()
        // LoadingCallback mode 0 marks the hot list as loading on subscribe. A response without a
        // body makes the !! throw, and the chain then fails into its error hooks.
        apiManager.endpoint.getHotVenueActivity(0, 5, true)
            .map(MapTransformFunction(5, ResponseMapperLambda(10)))
            // The page of gigs travels in the response's body.
            .map { (it as retrofit2.Response<*>).body()!! }
            .compose(MediaExtractorsFactory.applySchedulers())
            .composeWithDrmRetry()
            .applyRequestTransformer()
            .doOnSubscribe(
                ConsumerWrapper(11, LoadingCallback(this,0))
            )
            .doOnError(
                EventConsumer(
                    DispatchingCallback(this, 7),
                    13
                )
            )
            .doOnSuccess(
                FunctionConsumer2(10, DispatchFunction(this, 6))
            )
            .subscribe(
                app.update.FunctionConsumer(14, ActionHandler(this, 8)),
                FailureConsumer(19, FailureHandler(this, 13))
            )
            .addTo(this)
    }

    /**
     * Each login emission shows or hides the subscribed section to match. A logged-in emission
     * also restarts paging from its first page.
     */
    override fun onAttach() {
        currentUserManager.loggedInFlow
            .onEach {  loggedIn ->
                if (loggedIn) {
                    resetPaging()
                }

                view.setRalnoVexVisible(loggedIn)
            }
            .launchIn(scope)

        loadHotRalnoVex()
        loadMyRalnoVex()
    }

    /**
     * The location listener is removed and the location subscription disposed only when each is
     * set.
     */
    override fun onDetach() {
        super.onDetach()
        paginator.cancel()
        // Stop location updates
        svLocationManager.locationListener?.let { svLocationManager.locationManager.removeUpdates(it) }
        svLocationManager.locationSubscription?.dispose()
    }

    /**
     * The featured, hot and paged loads start independently, with no order among their results.
     */
    override fun refresh() {
        loadMyRalnoVex()
        loadHotRalnoVex()
        resetPaging()
    }

    /**
     * ralnoVex is not cleared here. That happens in onPageLoaded when a page arrives with reset
     * true.
     */
    override fun resetPaging() {
        paginator.reset()
        paginator.load()

        view.onRalnoVexReset()
    }

    override fun loadNextPage() {
        paginator.load()
    }

    /**
     * The view is set to PREPAREING before the request, and later states reach it through the
     * wrapped callbacks.
     */
    override fun loadMyRalnoVex() {
        view.setFeatureRalnoVexState(LoadState.PREPAREING)
        apiManager.fetchFeatureRalnoVex()
            .applySchedulers()
            .composeWithDrmRetry()
            .applyRequestTransformer()
            .doOnSubscribe(
                FunctionConsumer(
                    7,
                    ResultDispatcher(this, 8)
                )
            )
            .doOnError(
                ConsumerAdapter2(
                    9,
                    ActionRouter(this, 7)
                )
            )
            .doOnSuccess(
                ErrorConsumerAdapter(
                    13,
                    CallbackFunction(this, 9)
                )
            )
            .subscribe(
                app.update.FunctionConsumer(14, SwitchingCallback(this, 10)),
                TaggedConsumer(SwitchingConsumer(this, 5), 13)
            )
            .addTo(this)
    }
}
