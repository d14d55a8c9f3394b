/*
 * Routes one callback value to a presenter, fragment or view action, chosen by an integer code.
 * Each branch casts `source` and `data` to the types its code expects. An unknown code does
 * nothing.
 */
package app.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AddArtistDialogFragment
import app.comment4.CommentItems
import app.common.callback.VenueActivityFragment
import app.feed.list.FeedPresenter
import app.feed2.FocusSongPresenter
import app.featuring.FeaturingUser
import app.merchandise3.UserHomePresenter
import app.merchandise3.UserProfilePresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist6.PlaylistSongsPresenter
import app.presenter4.VenueActivityPresenter
import app.support.AppHelper
import app.support.LoadState
import app.userprofile.UserProfilePresenter2
import audition.AuditionWorksPresenter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.User

/** Runs the callback selected by [indicator] against [source]. */
class ResponseDispatcher(val source: Any?, val indicator: Int) : (Any?) -> Any? {
    /**
     * Codes 10 and 12 return a Boolean. Every other code returns `Unit`, and an unmatched code is
     * a no-op.
     */
    override fun invoke(data: Any?): Any? {
        when(indicator) {
            // The play count goes to the view before the whole setting is saved.
            1 -> with(source as PushNotificationSettingsPresenter) { (data as NotificationSetting).run { view.setPlayCount(playCount); savePushNotificationSettings(this) } }
            3 -> (source as VenueActivityFragment).dismissTimetableTooltip()
            // A user whose id already appears among the `SvUser` results only triggers a toast.
            // Otherwise the listener gets the user and the dialog closes.
            5 -> (source as AddArtistDialogFragment).run { val user = data as User; if (results.filterIsInstance<FeaturingUser.SvUser>().any { it.user.id == user.id }) AppHelper.showToast(requireContext(), getString(R.string.toast_artists_duplicated), false) else { listener?.onUserSelected(user); dismiss() } }
            6 -> (source as VenueActivityPresenter).view.setLoading(false)
            // Here `source` is itself a list callback, invoked with `data` cast to a list.
            7 -> (source as (List<*>) -> Unit)(data as List<*>)
            9 -> FeedPresenter.showItemActions(source as FeedPresenter, data as Playlist)
            // True when the child's top edge reaches the list's top padding. With paddingTop 16, a
            // top of 10 gives true and a top of 20 gives false.
            10 -> return (data as View).top <= (source as RecyclerView).paddingTop
            11 -> (source as AuditionWorksPresenter).view.showError()
            // Matches an application by comparing its id with the string in `source`.
            12 -> return (data as LordeRioApplication).id == source as String
            14 -> (source as CommentItems.CommentHolder).callback.onUserClicked(data as User)
            15 -> (source as FocusSongPresenter.FocusSongView).showError(LoadState.ERROR)
            // On failure it logs the stack trace, stops the refresh indicator and hides the empty
            // state.
            16 -> with(source as PlaylistSongsPresenter) { (data as Throwable).printStackTrace(); view.run { setRefreshing(false); hideEmptyState() } }
            17 -> (source as UserProfilePresenter2).view.showError()
            // Plays the ids carried by the `SongIDs` value.
            18 -> with(source as UserHomePresenter) { playerInteractor.playSongIds((data as SongIDs).ids) }
            19 -> with(source as UserProfilePresenter) { updatePlaylistState(LoadState.FETCHED) }
        }
        return Unit
    }
}
