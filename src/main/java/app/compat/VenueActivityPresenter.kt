/*
 * Drives a venue list view from one venue activity. loadVenueActivity starts an API fetch whose
 * result goes to the repository, then observes the repository's timetable, liked-show and refresh
 * flows in the presenter scope and pushes each emission to the view. Only the timetable flow sets
 * currentVenueActivity and currentTimetable, so every lookup that reads them, and selectTimetable,
 * needs one non-empty emission first. Liked show ids are cached so containsShow can answer without
 * querying the repository.
 */
package app.compat

import android.graphics.Color
import app.account.CallbackDispatcher
import app.account.ConsumerAdapter
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.presenter2.Function1Adapter
import app.player.ResponseMapper
import app.support.CallbackConsumer
import app.support.LoadShowsCoroutine
import app.support.NotificationScheduler
import app.support.VenueActivityRepository
import app.timetable.VenueListView
import com.lorvinix.lorvinix.model.APIEndpointInterface
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Response

class VenueActivityPresenter @Inject constructor(
        private val view: VenueListView,
        private val currentUserManager: SessionManager,
        private val alarmManager: NotificationScheduler,
        private val venueActivityManager: VenueActivityRepository
) : BasePresenter<VenueListView>(), VenueActivityContract {

    /**
     * Set only by the timetable observer, and only when the activity has timetables; reading
     * either field before then throws UninitializedPropertyAccessException.
     */
    private lateinit var currentVenueActivity: VenueActivity
    private lateinit var currentTimetable: Timetable
    /**
     * Ids from the latest liked-shows emission; stays empty while that flow has not emitted.
     */
    private var mLikedShowIds: List<Int> = emptyList()


    /**
     * Looks the current timetable up again by id in the loaded activity, so it returns null if
     * that id is missing or the timetable has no end time.
     */
    override fun getCurrentTimetableEndTime(): Long? {
        return currentVenueActivity.timetables?.find { it.id == currentTimetable.id }?.endTime?.time
    }

    // stage

    override fun getStageColor(stageId: Int): Int? {
        // Stage colours are stored as hex without the hash, so "FF8800" is parsed as "#FF8800";
        // parseColor throws IllegalArgumentException on a malformed value.
        return currentVenueActivity.stages?.find { it.id == stageId }?.color?.let {
            Color.parseColor("#$it")
        }
    }

    override fun findShow(showId: Int): Show? {
        // Searches only the selected timetable, so a show that exists only in another timetable
        // gives null.
        return currentTimetable.shows.find { it.id == showId }
    }

    /**
     * A matching id replaces the current timetable and is shown at once; an id not in the loaded
     * activity throws instead of returning.
     */
    override fun selectTimetable(timetableId: String) {
        currentVenueActivity.timetables?.find { it.id == timetableId }?.let {
            currentTimetable = it

            view.showTimetableDetail(it)
        } ?: throw Exception("request for nonexistent timetable")
    }

    override fun syncAlarms(venueActivityId: String) {
        // Runs in the scheduler's own scope rather than the presenter scope used by the flows in
        // loadVenueActivity.
        alarmManager.scope.launch { LoadShowsCoroutine(alarmManager, venueActivityId).loadShows() }
    }

    override fun loadVenueActivity(venueActivityId: String) {
        // fetch the venue activity from the API
        val endpoint: APIEndpointInterface = venueActivityManager.apiManager.endpoint
        val single = endpoint.getVenueActivity(venueActivityId).map(Function1Adapter(5, ResponseMapper(9)))
        // The fetched activity is not given to the view here: the success consumer hands it on
        // with the repository, and the view updates through the flows observed below. On error
        // only the loading indicator is hidden.
        MediaExtractorFactory.composeSingle(MediaExtractorsFactory.applySchedulers(DrmKeysConsumer.composeWithDrmRetry(single) as Single<Response<VenueActivity>>))
                .subscribe(
                        ConsumerAdapter(29, CallbackDispatcher(venueActivityManager, 19)),
                        CallbackConsumer(0) {
                            (it as Throwable).printStackTrace()
                            view.hideLoading()
                        }
                )
                .addTo(venueActivityManager.globalDisposableContainer)

        // observe timetables
        venueActivityManager.observeTimetables(venueActivityId)
                .onEach {
                    // Null emissions are skipped, leaving the view unchanged.
                    if (it != null) {
                        // if get venue
                        // set title
                        it.name?.let { name -> view.showMessage(name) }
                        // set timetable

                        val timetableList = it.timetables
                        if (timetableList != null && !timetableList.isEmpty()) {
                            // have timetable

                            currentVenueActivity = it
                            // Sorting by end time lets the search below pick the earliest
                            // timetable that has not ended yet.
                            val sortedList = timetableList.sortedBy { it.endTime }

                            view.showTimetables(sortedList) // let the user pick a timetable

                            // select current timetable
                            currentTimetable = sortedList.find {
                                // With end times 10:00, 14:00 and 18:00 and the clock at 12:00,
                                // the 14:00 timetable is chosen; once all have ended the first,
                                // earliest-ending one is used.
                                return@find Date().before(it.endTime)
                            } ?: sortedList[0] // pick by time first, or first one

                            view.showTimetableDetail(currentTimetable)
                            view.hideLoading()
                        } else {
                            // no timetable, loading
                            view.showLoading()
                        }

                    }
                }.launchIn(scope)

        // The login state is checked once per load, so logging in later does not start the
        // liked-shows observer until loadVenueActivity runs again.
        if (currentUserManager.isLoggedIn) {
            // observe liked shows
            venueActivityManager.observeLikedShows(venueActivityId)
                    .onEach {
                        // A null list counts as empty for both the cached ids and the count, but
                        // the show list is sent to the view only when non-null.
                        mLikedShowIds = it?.map { it.id } ?: emptyList()

                        if (it == null || it.isEmpty()) {
                            view.showTimetableError(0)
                        } else {
                            view.showTimetableError(it.size)
                        }

                        it?.let { showList -> view.showShows(showList) }
                    }.launchIn(scope)
        } else {
            view.showTimetableError(0)
        }


        // on load venue activity
        venueActivityManager.refreshFlow.onEach {
            // Each refresh signal hides the loading indicator, whether or not a timetable has
            // arrived.
            view.hideLoading()
            view.showMessage("")
        }.launchIn(scope)
    }

    override fun getReminderTime(): Long? {
        // 600000 ms is ten minutes, so a timetable starting at 20:00 gives a reminder at 19:50.
        return currentVenueActivity.timetables?.find { it.id == currentTimetable.id }?.startTime?.time?.minus(600000)
    }

    // stage
    override fun getStageName(stageId: Int): String? {
        return currentVenueActivity.stages?.find { it.id == stageId }?.name
    }

    override fun containsShow(showId: Int): Boolean {
        // Answers only from the cached ids, so it stays false until the liked-shows flow has
        // emitted.
        return mLikedShowIds.contains(showId)
    }

}
