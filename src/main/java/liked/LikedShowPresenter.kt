package liked

import app.core.ApiManager
import app.core.AppPreferences
import app.core.SessionManager
import app.data.LikedShowRepository
import mvp.BasePresenter
import app.support.NotificationScheduler
import app.timetable.GoingStateView
import javax.inject.Inject

/**
 * Holds the collaborators that the like and check coroutines use directly through these public
 * properties.
 */
class LikedShowPresenter @Inject constructor(
    val view: GoingStateView,
    val apiManager: ApiManager,
    val currentUserManager: SessionManager,
    val likedShowDaoHelper: LikedShowRepository,
    val festivalAlarmManager: NotificationScheduler,
    val preferenceManager: AppPreferences
)
    : BasePresenter<GoingStateView>()
