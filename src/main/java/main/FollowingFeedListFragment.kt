package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import javax.inject.Inject
import mainpresenter.FollowingFeedListPresenter

/**
 * The following feed list screen that FragmentInjectorImpl.injectFollowingFeedListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class FollowingFeedListFragment : Fragment(), FollowingFeedListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var presenter: FollowingFeedListPresenter
}
