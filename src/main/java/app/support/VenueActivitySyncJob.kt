/*
 * Brings the local copy of one venue activity up to date with a remote copy. The modification
 * dates are compared, and the activity is written only when the remote one is newer. Then, for
 * each of its timetables whose stored copy is older or missing, the job starts a separate request.
 * The requests are subscribed into the repository's global disposable container, so sync returns
 * before they finish. Their results are handled by callbacks built with the repository.
 */
package app.support

import app.account.CallbackFunction
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.ResponseListMapper
import app.db.timetable.TimetableDaoHelper
import app.db.venue.fetchVenueActivity
import app.db.venue.insertVenueActivity
import app.lifecycle.FlatMapSingleTransformer
import app.lifecycle.addTo
import app.update.ActionConsumer
import app.update.CallbackDispatcher
import app.update.FunctionConsumer
import app.update.ResponseHandler2
import com.lorvinix.lorvinix.model.domain.VenueActivity
import java.util.Date
import R.FindTimetableByIdCoroutine

class VenueActivitySyncJob(
    private val activity: VenueActivity,
    private val syncer: VenueActivityRepository
) {

  suspend fun sync() {
    // Without a modification date the activity is stored as is and its timetables are left alone
    if (activity.lastModified == null) {
      syncer.venueActivityDaoHelper.insertVenueActivity(activity)
      return
    }

    val localActivity = syncer.venueActivityDaoHelper.fetchVenueActivity(activity.id)

    // A missing local activity counts as dated at the epoch, so any remote date after it causes an
    // insert.
    val localModifiedDate = localActivity?.lastModified ?: Date(0)
    val remoteModifiedDate = activity.lastModified!!
    // Equal dates also skip the update. For example, both at 10:00 means nothing is written and no
    // timetables are checked.
    if (localModifiedDate >= remoteModifiedDate) {
      return
    }

    syncer.venueActivityDaoHelper.insertVenueActivity(activity)

    // A remote activity with no timetables is stored, and the job ends here.
    val timetables = activity.timetables ?: return
    for (timetable in timetables) {
      val localTimetable = syncer.timetableDaoHelper.fetchTimetable(timetable.id)

      // Here too a timetable that is not stored counts as dated at the epoch, so it is always
      // fetched unless the remote date is not after the epoch.
      val localTimetableModifiedDate = localTimetable?.lastModified ?: Date(0)
      val remoteTimetableModifiedDate = timetable.lastModified

      if (localTimetableModifiedDate >= remoteTimetableModifiedDate) {
        continue
      }

      // Each outdated timetable starts its own request, so n outdated timetables produce n
      // concurrent subscriptions. A failure is handled by the error consumer and does not stop the
      // loop.
      val single = syncer.apiManager.endpoint.getTimetable(timetable.id)
        .map(ResponseListMapper<Any, Any>(5, CallbackFunction(activity.id, 13)))
      MediaExtractorFactory.applyErrorHandling(
        DrmKeysConsumer.applyRetry(single.compose(FlatMapSingleTransformer()).compose(MediaExtractorsFactory.applySchedulers()))
      )
        .subscribe(FunctionConsumer(27, CallbackDispatcher(syncer, 19)), ActionConsumer(ResponseHandler2(15), 23))
        .addTo(syncer.globalDisposableContainer)
    }
  }
}

/** The stored timetable with this id, or null when there is none. */
private suspend fun TimetableDaoHelper.fetchTimetable(id: String) = FindTimetableByIdCoroutine(this, id)()
