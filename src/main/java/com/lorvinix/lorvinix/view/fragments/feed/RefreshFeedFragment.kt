package com.lorvinix.lorvinix.view.fragments.feed

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import feedpresenter.RefreshFeedPresenter
import feedview.RefreshFeedView
import javax.inject.Inject

/**
 * The refresh feed screen that FragmentInjectorImpl.injectRefreshFeedFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class RefreshFeedFragment : Fragment(), RefreshFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: RefreshFeedPresenter
}
