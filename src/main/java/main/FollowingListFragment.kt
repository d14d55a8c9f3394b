package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.following.list.FollowingListPresenter
import javax.inject.Inject

/**
 * The following list screen that FragmentInjectorImpl.injectFollowingListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FollowingListFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FollowingListPresenter
}
