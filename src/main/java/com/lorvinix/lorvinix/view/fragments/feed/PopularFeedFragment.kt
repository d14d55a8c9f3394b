package com.lorvinix.lorvinix.view.fragments.feed

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import feedview.PopularFeedView
import javax.inject.Inject
import mainpresenter.PopularFeedPresenter

/**
 * The popular feed screen that FragmentInjectorImpl.injectPopularFeedFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class PopularFeedFragment : Fragment(), PopularFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PopularFeedPresenter
}
