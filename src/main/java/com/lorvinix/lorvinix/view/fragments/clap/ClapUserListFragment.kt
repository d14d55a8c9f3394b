package com.lorvinix.lorvinix.view.fragments.clap

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.support.ImagePrefetcher
import clapchart.ClapUserListView
import clappresenter.ClapUserListPresenter
import javax.inject.Inject

/**
 * The clap user list screen that FragmentInjectorImpl.injectClapUserListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ClapUserListFragment : Fragment(), ClapUserListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ClapUserListPresenter

    @Inject lateinit var frescoPrefetchHelper: ImagePrefetcher
}
