package timetable

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import grouphotpresenter.GroupHotSongListPresenter
import javax.inject.Inject

/**
 * The group hot reordered song list screen that
 * FragmentInjectorImpl.injectGroupHotReorderedSongListFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class GroupHotReorderedSongListFragment : Fragment(), GroupHotReorderedSongListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: GroupHotSongListPresenter
}
