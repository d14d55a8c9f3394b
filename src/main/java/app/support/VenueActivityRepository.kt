package app.support

import app.core.ApiClient
import app.db.timetable.TimetableDaoHelper
import app.db.venueactivity.VenueActivityDaoHelper
import app.db.venue.toVenueActivityLikedShowFlow
import app.db.venue.VenueActivityTimetablesFlow
import app.lifecycle.DisposableComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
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
	 * Same object as refreshSignal, so it can emit too. With no replay, a signal sent while
	 * nothing collects is dropped.
	 */
	val refreshFlow = refreshSignal

	/**
	 * Each call wraps a new DAO query for this id, and nothing is cached.
	 */
	fun observeLikedShows(venueActivityId: String): ShowListFlow =
		ShowListFlow(
			venueActivityDaoHelper.venueActivityDao.getVenueActivityWithLikedShow(venueActivityId).toVenueActivityLikedShowFlow()
		)

	fun observeTimetables(venueActivityId: String): VenueActivityFlow =
		VenueActivityFlow(
			VenueActivityTimetablesFlow(this.venueActivityDaoHelper.venueActivityDao.getVenueActivityWithTimetables(venueActivityId))
		)
	// endregion
}
