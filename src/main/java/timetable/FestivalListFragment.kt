package timetable

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import timetablepresenter.FestivalListPresenter

/**
 * The festival list screen that FragmentInjectorImpl.injectFestivalListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FestivalListFragment : Fragment(), FestivalListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FestivalListPresenter
}
