package timetablepresenter

import R.TimetableRepository
import app.core.AppPreferences
import app.core.SessionManager
import app.mvp.BasePresenter
import app.support.NotificationScheduler
import timetable.FestivalListView

/**
 * Presenter of the festival list screen; FragmentInjectorImpl.injectFestivalListFragment builds it
 * and hands it the collaborators it keeps below.
 */
class FestivalListPresenter(
    val view: FestivalListView,
    val timetableRepository: TimetableRepository,
    val scheduleRepository: NotificationScheduler,
    val preferenceManager: AppPreferences,
    val currentUserManager: SessionManager,
    val reminderManager: NotificationScheduler
) : BasePresenter<FestivalListView>()
