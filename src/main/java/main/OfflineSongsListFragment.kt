package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.OfflineSongsListPresenter

/**
 * The offline songs list screen that FragmentInjectorImpl.injectOfflineSongsListFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class OfflineSongsListFragment : Fragment(), OfflineSongsListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: OfflineSongsListPresenter
}
