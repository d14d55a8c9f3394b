package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The main tab screen that FragmentInjectorImpl.injectMainTabFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class MainTabFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
