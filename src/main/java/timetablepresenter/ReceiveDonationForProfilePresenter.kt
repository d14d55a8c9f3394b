package timetablepresenter

import R.TimetableRepository
import app.core.SessionManager
import app.mvp.BasePresenter
import app.support.NotificationScheduler
import timetable.ReceiveDonationForProfileView

/**
 * Presenter of the receive donation for profile screen;
 * FragmentInjectorImpl.injectReceiveDonationForProfileFragment builds it and hands it the
 * collaborators it keeps below.
 */
class ReceiveDonationForProfilePresenter(
    val view: ReceiveDonationForProfileView,
    val currentUserManager: SessionManager,
    val scheduleRepository: NotificationScheduler,
    val timetableRepository: TimetableRepository
) : BasePresenter<ReceiveDonationForProfileView>()
