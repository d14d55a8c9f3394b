package grouphotpresenter

import app.core.ApiClient
import app.core.AppPreferences
import app.core.SessionManager
import app.mvp.BasePresenter
import app.support.NotificationScheduler
import offline.OfflineSongStore
import timetable.GroupHotReorderedSongListView

/**
 * Presenter of the group hot song list screen;
 * FragmentInjectorImpl.injectGroupHotReorderedSongListFragment builds it and hands it the
 * collaborators it keeps below.
 */
class GroupHotSongListPresenter(
    val view: GroupHotReorderedSongListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val offlineSongStore: OfflineSongStore,
    val scheduleRepository: NotificationScheduler,
    val preferenceManager: AppPreferences
) : BasePresenter<GroupHotReorderedSongListView>()
