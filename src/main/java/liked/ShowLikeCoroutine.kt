/*
 * Applies a like or an unlike of a show. It writes or removes the local record on the IO
 * dispatcher, schedules or cancels the show alarm and updates the going checkbox. It then sends
 * the matching remote record on an RxJava IO thread.
 */
package liked

import com.lorvinix.lorvinix.model.domain.Show
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.withContext

class ShowLikeCoroutine(val liked: Boolean, val presenter: LikedShowPresenter, val show: Show) {
    suspend fun run() {

        if (liked) {

            withContext(presenter.likedShowDaoHelper.dispatcherProvider.ioDispatcher()) {
                presenter.likedShowDaoHelper.saveLikedShow(show)
            }

            // The alarm is scheduled only when SHOW_FESTIVAL_ALARMS is true, which is the default
            // when the preference is unset.
            if (presenter.preferenceManager.preferences.getBoolean("SHOW_FESTIVAL_ALARMS", true)) {
                presenter.festivalAlarmManager.scheduleShowAlarm(show)
            }

            presenter.view.setGoingChecked(true)

        } else {

            withContext(presenter.likedShowDaoHelper.dispatcherProvider.ioDispatcher()) {
                presenter.likedShowDaoHelper.removeLikedShow(show.id)
            }
            // Cancelling ignores that preference, so the alarm is cleared even when alarms are
            // turned off.
            presenter.festivalAlarmManager.cancelShowAlarm(show)

            presenter.view.setGoingChecked(false)
        }

        val timetableId = show.timetableId
        val showId = show.id
        // The remote record comes only after the local state and the view are updated; its
        // answer is not awaited.
        if (liked) {
            presenter.apiManager.endpoint.recordLikedShow(timetableId, showId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        } else {
            presenter.apiManager.endpoint.recordUnlikedShow(timetableId, showId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        }
    }
}
