/*
 * Singleton repository over the venue-activity and timetable DAO helpers. It turns one venue
 * activity's DAO observation queries into ShowListFlow and VenueActivityFlow wrappers, and saves
 * fetched timetables through InsertTimetableCoroutine on the timetable helper's io dispatcher. A
 * shared refresh signal carries refresh requests to collectors.
 */
package app.support

import app.core.ApiClient
import app.db.timetable.TimetableDaoHelper
import app.db.venue.VenueActivityRepository as VenueActivityDaoHelper
import app.db.venue.toVenueActivityLikedShowFlow
import app.db.venue.VenueActivityTimetablesFlow
import app.lifecycle.DisposableComponentImpl
import R.InsertTimetableCoroutine
import com.lorvinix.lorvinix.model.domain.Timetable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VenueActivityRepository @Inject constructor(
	val apiManager: ApiClient,
	val venueActivityDaoHelper: VenueActivityDaoHelper,
	val timetableDaoHelper: TimetableDaoHelper,
	val globalDisposableContainer: DisposableComponentImpl,
	val applicationCoroutineScope: CoroutineScope,
) {

	// region Flow
	val refreshSignal = MutableSharedFlow<Boolean>()
	/**
	 * Exposes refreshSignal itself; with no replay, a value emitted while nobody collects is
	 * dropped.
	 */
	val refreshFlow = refreshSignal

	fun observeLikedShows(venueActivityId: String): ShowListFlow =
		ShowListFlow(
			venueActivityDaoHelper.venueActivityDao.observeVenueActivityWithLikedShow(venueActivityId).toVenueActivityLikedShowFlow()
		)

	fun observeTimetables(venueActivityId: String): VenueActivityFlow =
		VenueActivityFlow(
			VenueActivityTimetablesFlow(this.venueActivityDaoHelper.venueActivityDao.observeVenueActivityWithTimetables(venueActivityId))
		)
	// endregion

	/** Stores a fetched timetable (replacing the stored one) on the repository's io dispatcher. */
	suspend fun saveTimetable(timetable: Timetable) {
		// Switching dispatchers keeps the database write off the caller's thread, so this can be
		// called from the main thread.
		withContext(timetableDaoHelper.dispatcherProvider.ioDispatcher()) {
			InsertTimetableCoroutine(timetableDaoHelper, timetable)()
		}
	}
}
