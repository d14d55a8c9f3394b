package liked

import app.core.ApiManager
import app.core.AppPreferences
import app.core.SessionManager
import app.data.LikedShowRepository
import mvp.BasePresenter
import app.support.NotificationScheduler
import app.timetable.GoingStateView
import com.lorvinix.lorvinix.model.domain.Show
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    : BasePresenter<GoingStateView>() {

    /** Checks the going button when the show is stored as liked, and unchecks it otherwise. */
    fun checkShowIsLiked(showId: Int) {
        scope.launch { ShowLikedCheckCoroutine(this@LikedShowPresenter, showId).run() }
    }

    /** Toggles going: a show not stored as liked is liked, a liked one is unliked. */
    fun actionGoingButton(show: Show) {
        scope.launch {
            val isLiked = withContext(likedShowDaoHelper.dispatcherProvider.ioDispatcher()) {
                likedShowDaoHelper.find(show.id) != null
            }
            ShowLikeCoroutine(!isLiked, this@LikedShowPresenter, show).run()
        }
    }
}
