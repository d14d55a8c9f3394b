/*
 * Routes one callback value to a presenter, view or model action, chosen by an integer code. A
 * single `invoke` casts `target` and `value` to the types that code expects. Wrong types throw
 * ClassCastException.
 */
package app.presenter

import android.content.Context
import app.comment.ChildCommentPresenter
import app.display.UserItem
import app.core.EditingAlbum
import app.feed.DiscoverPresenter
import app.feed.list.FeedPresenter
import app.feed2.FocusSongPresenter
import app.merchandise3.UserHomePresenter
import app.merchandise3.UserProfilePresenter
import app.notification.NotificationSettingsPresenter
import app.playlist6.PlaylistSongsPresenter
import app.presenter4.VenueActivityPresenter
import app.search4.SearchPresenter
import app.support.LoadState
import audition.AuditionWorksPresenter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/** Runs the callback selected by [kind] against [target]. */
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Only code 7 returns a useful value. Every other branch falls through to `Unit`.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Error path of `DeleteAccountReasonPresenter.loadDeleteAccountReasons`. The throwable
            // itself is ignored.
            0 -> { val it = value as Throwable; (target as DeleteAccountReasonPresenter).view.showLoadError() }
            // The follow flag reaches the view before the whole setting is saved.
            2 -> { val it = value as NotificationSetting; (target as NotificationSettingsPresenter).apply { view.setFollow(it.follow); saveNotificationSetting(it) } }
            3 -> { val it = value as Album; (target as ChildCommentPresenter).onItemLoaded(it) }
            4 -> { val it = value as Feed; with(target as DiscoverPresenter) { view.showFeed(it) } }
            // Takes the `Disposable` that RxJava passes when a subscription starts. It only serves
            // as a signal to show the loading state.
            5 -> { val it = value as Disposable; (target as VenueActivityPresenter).view.setLoading(true) }
            6 -> { val it = value as Album; FeedPresenter.showItemActions(target as FeedPresenter, it) }
            // Maps the profile gender code to a localized label. "M" gives index 0, "F" gives 1
            // and "O" gives 2. A null profile or any other code gives an empty string.
            7 -> { val it = value as Context; return when ((target as UserItem).user.profile?.gender) { "O" -> it.resources.getStringArray(R.array.gender)[2]; "M" -> it.resources.getStringArray(R.array.gender)[0]; "F" -> it.resources.getStringArray(R.array.gender)[1]; else -> "" } }
            8 -> { val it = value as AuditionEvent; (target as AuditionWorksPresenter).apply { view.showContent(); view.showAudition(it) } }
            // Here `target` is the new name. An empty string clears `albumName` to null instead of
            // storing "".
            10 -> { val it = value as EditingAlbum; (target as String).let { v -> val r: String? = if (v.isNotEmpty()) v else null ; it.albumName = r } }
            11 -> { val it = value as Disposable; (target as FocusSongPresenter.FocusSongView).showError(LoadState.PREPAREING) }
            // The update event wraps `getPlaylist()` after `setPlaylist`, so listeners get the
            // stored playlist.
            12 -> { val it = value as Playlist; (target as PlaylistSongsPresenter).apply { setPlaylist(it); EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(getPlaylist())); view.setRefreshing(false); view.hideEmptyState() } }
            // Kind 15 sets the playlist state to ERROR.
            15 -> { val it = value as Throwable; (target as UserProfilePresenter).updatePlaylistState(LoadState.ERROR) }
            else -> { val it = value as Throwable; with(target as SearchPresenter) { songsLoadState = LoadState.ERROR; view.updateSongsLoadState(songsLoadState); updateLoadingState() } }
        }
        // Any code not listed, such as 1, 9 or 13, lands in the `else` branch. That branch expects
        // a Throwable and a SearchPresenter.
        return Unit
    }
}
