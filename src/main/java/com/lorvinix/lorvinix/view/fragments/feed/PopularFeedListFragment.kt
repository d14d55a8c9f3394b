package com.lorvinix.lorvinix.view.fragments.feed

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import feedpresenter.PopularFeedListPresenter
import feedview.PopularFeedListView
import javax.inject.Inject

/**
 * The popular feed list screen that FragmentInjectorImpl.injectPopularFeedListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PopularFeedListFragment : Fragment(), PopularFeedListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PopularFeedListPresenter
}
