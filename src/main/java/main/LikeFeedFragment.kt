package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import feedpresenter.LikeFeedPresenter
import javax.inject.Inject

/**
 * The like feed screen that FragmentInjectorImpl.injectLikeFeedFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class LikeFeedFragment : Fragment(), PlayableFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: LikeFeedPresenter
}
