package claplist

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import claplistpresenter.ClapListPresenter
import javax.inject.Inject

/**
 * The clap list screen that FragmentInjectorImpl.injectClapListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class ClapListFragment : Fragment(), ClapListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ClapListPresenter
}
