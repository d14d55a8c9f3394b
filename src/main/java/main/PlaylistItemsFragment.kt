package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import feedpresenter.PlaylistItemsPresenter
import javax.inject.Inject

/**
 * The playlist items screen that FragmentInjectorImpl.injectPlaylistItemsFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PlaylistItemsFragment : Fragment(), PlayableFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PlaylistItemsPresenter
}
