package app.presenter

import android.content.Context
import app.associate.UserSearchPresenter
import app.comment.CommentPresenter2
import app.display.UserItem
import app.core.EditingAlbum
import app.feed.DiscoverPresenter
import app.feed.list.FeedPresenter
import app.feed2.FocusSongPresenter
import app.dalvetia.LordeRioApplicationsPresenter
import app.merchandise3.UserHomePresenter
import app.merchandise3.UserProfilePresenter
import app.notification.NotificationSettingsPresenter
import app.playlist6.PlaylistSongsPresenter
import app.presenter4.VenueActivityPresenter
import app.search4.SearchPresenter
import app.support.LoadState
import app.userprofile.UserProfilePresenter2
import audition.AuditionWorksPresenter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/** Runs the callback selected by [kind] against [target]. */
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts value and target to fixed types, so a mismatched pairing throws
     * ClassCastException. Only kind 7 returns a value; the rest fall through to Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> { val it = value as Throwable; (target as AccountSettingsPresenter2).view.showLoadError() }
            1 -> { val it = value as ResponseContainer<*>; (target as UserSearchPresenter).view.onResponseReceived() }
            2 -> { val it = value as NotificationSetting; (target as NotificationSettingsPresenter).apply { view.showFollowSetting(it.follow); saveNotificationSetting(it) } }
            3 -> { val it = value as Album; CommentPresenter2.onItemLoaded(target as CommentPresenter2, it) }
            4 -> { val it = value as Feed; with(target as DiscoverPresenter) { view.showFeed(it) } }
            5 -> { val it = value as Disposable; (target as VenueActivityPresenter).view.setLoading(true) }
            6 -> { val it = value as Album; FeedPresenter.showItemActions(target as FeedPresenter, it) }
            // Gender code maps to an array index: "M" to 0, "F" to 1, "O" to 2. A null profile or
            // any other code yields "".
            7 -> { val it = value as Context; return when ((target as UserItem).user.profile?.gender) { "O" -> it.resources.getStringArray(R.array.gender)[2]; "M" -> it.resources.getStringArray(R.array.gender)[0]; "F" -> it.resources.getStringArray(R.array.gender)[1]; else -> "" } }
            8 -> { val it = value as AuditionEvent; (target as AuditionWorksPresenter).apply { view.hideLoading(); view.showAuditionEvent(it) } }
            9 -> { val it = value as Throwable; (target as LordeRioApplicationsPresenter).apply { view.showLoadFailed(); it.printStackTrace() } }
            // An empty target string clears albumName to null instead of storing "".
            10 -> { val it = value as EditingAlbum; (target as String).let { v -> val r: String? = if (v.isNotEmpty()) v else null ; it.albumName = r } }
            11 -> { val it = value as Disposable; (target as FocusSongPresenter.FocusSongView).showError(LoadState.PREPAREING) }
            // The event carries the presenter's playlist property after onPlaylistLoaded has run,
            // not the received value directly.
            12 -> { val it = value as Playlist; (target as PlaylistSongsPresenter).apply { setPlaylist(it); EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(getPlaylist())); view.setRefreshing(false); view.hideEmptyState() } }
            // An empty list shows the empty state. Otherwise the empty state is hidden before a
            // copy of the list is shown.
            13 -> { val it = value as List<*>; with(target as UserProfilePresenter2) { if (it.isEmpty()) view.showEmpty() else { view.hideEmpty(); view.showItems(it.toList()) } } }
            15 -> { val it = value as Throwable; (target as UserProfilePresenter).setPlaylistState(LoadState.ERROR) }
            else -> { val it = value as Throwable; with(target as SearchPresenter) { songsLoadState = LoadState.ERROR; view.showSongsLoadState(songsLoadState); updateLoadingState() } }
        }
        return Unit
    }
}
