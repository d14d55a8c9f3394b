package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.WaitingClapListPresenter

/**
 * The waiting clap list screen that FragmentInjectorImpl.injectWaitingClapListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class WaitingClapListFragment : Fragment(), WaitingClapListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: WaitingClapListPresenter
}
