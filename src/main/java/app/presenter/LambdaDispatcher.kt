/*
 * One Function1 whose behaviour is chosen by kind: each branch casts target and the incoming value
 * to the types it needs. A mismatched type throws ClassCastException. Kinds 0 to 9 return Unit
 * from the outer when. Every other kind goes to the nested when, where kind 13 returns a Boolean
 * and the rest return Unit. Any kind with no branch of its own, such as 1, 4, 14 to 16, 20 or
 * above, or a negative number, ends in the last branch, which expects a UserProfilePresenter2.
 * EmailVerifyPresenter uses kind 0 as its error handler through ConsumerAdapter.
 */
package app.presenter

import android.view.View
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentPresenter
import app.core.DateFilter
import app.core.EditingSong
import app.core.isFeedPublic
import app.feed.DiscoverPresenter
import app.feed.list.FeedListPresenter
import app.feed.list.FeedPresenter
import app.feed2.FocusSongPresenter
import app.notification.NotificationSettingsPresenter
import app.playlist.edit.PlaylistEditPresenter
import app.player.service.UsernameEditPresenter
import app.player4.PlayerControlPanelFragment
import app.presenter2.EmailRegistrationPresenter
import app.support.LoadState
import app.userprofile.UserProfilePresenter2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.RepostSong
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import comment.AbstractCommentPresenter
import comment2.VenueActivityPresenter
import java.util.Date
import org.greenrobot.eventbus.EventBus

class LambdaDispatcher(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val presenter = target as EmailVerifyPresenter
                val throwable = p1 as Throwable
                // A toast appears only for a NetworkException whose error message is non-null; any
                // other throwable is consumed silently.
                val msg = ((throwable as? NetworkException)?.networkError)?.errorMessage()
                msg?.let { presenter.view.showToast(it) }
                return Unit
            }
            2 -> {
                val presenter = target as EmailRegistrationPresenter
                val user = p1 as User
                // The emitted user is not read; the session is refreshed before the view is
                // notified.
                presenter.currentUserManager.refresh()
                presenter.view.onTrackStopped()
                return Unit
            }
            3 -> {
                val presenter = target as NotificationSettingsPresenter
                val notificationSetting = p1 as NotificationSetting
                // The view reflects the new tagged state before the setting is saved.
                presenter.view.setVenueActivityTagged(notificationSetting.venueActivityTagged)
                presenter.saveNotificationSetting(notificationSetting)
                return Unit
            }
            5 -> {
                val presenter = target as AbstractCommentPresenter<*>
                val response = p1 as ResponseContainer<*>
                // The response content is ignored; only the presenter's playable item goes onto
                // the default EventBus.
                EventBus.getDefault().post(CommentPresenter.CommentableHolder(presenter.playableItem))
                return Unit
            }
            6 -> {
                val presenter = target as UsernameEditPresenter
                val throwable = p1 as Throwable
                val networkException = throwable as? NetworkException
                // The title is set only for a NetworkException, but loading is hidden and the
                // screen closed for every error.
                networkException?.let {
                    presenter.view.showTitle(it.networkError.errorMessage())
                }
                presenter.view.hideLoading()
                presenter.view.closeScreen()
                return Unit
            }
            7 -> {
                val presenter = target as DiscoverPresenter
                val repostSongs = p1 as List<RepostSong>
                var view = presenter.view

                var playlist = arrayListOf<Song>()

                // Reposts without a song are skipped and order is kept. For example, three reposts
                // with one null song give a list of two songs.
                repostSongs.forEach { repostSong ->
                    repostSong.song?.let {
                        playlist.add(it)
                    }
                }

                view.showFavorites(playlist)
                // The status is set to FETCHED only after the list has been handed to the view.
                presenter.view.showFeedStatus(LoadState.FETCHED)

                return Unit
            }
            8 -> {
                val presenter = target as VenueActivityPresenter
                val throwable = p1 as Throwable
                // The throwable is not inspected; every error shows the same error view.
                presenter.view.showError()
                return Unit
            }
            9 -> {
                val presenter = target as PlaylistEditPresenter
                // A null value throws here (the playlist is lateinit), before anything is shown.
                presenter.playlist = p1 as Playlist
                presenter.editView.onItemFinished(presenter.playlist)
                return Unit
            }
            else -> return when (kind) {
                // Here the roles swap for kind 10: target is the Date to assign and the value is
                // the EditingSong.
                10 -> {
                    val editingSong = p1 as EditingSong
                    editingSong.publishDateTime = target as Date
                    Unit
                }
                11 -> {
                    val presenter = target as FeedListPresenter<*>
                    val feed = p1 as Feed
                    // A non-public feed leaves any earlier pinnedFeed in place, but the paginator
                    // is still cancelled, reset and reloaded. A null paginator skips all three
                    // steps.
                    if (isFeedPublic(feed)) {
                        presenter.pinnedFeed = feed
                    }
                    presenter.paginator?.cancel()
                    presenter.paginator?.reset()
                    presenter.paginator?.load()
                    Unit
                }
                12 -> {
                    val presenter = target as FeedPresenter
                    val feed = p1 as VenueActivity
                    // The item-action logic lives on FeedPresenter's companion and receives the
                    // presenter explicitly.
                    FeedPresenter.showItemActions(presenter, feed)
                    Unit
                }
                13 -> {
                    // This is the only branch whose result is not Unit. For example, child top 10
                    // with padding 12 gives true, while top 20 gives false.
                    val recyclerView = target as RecyclerView
                    val child = p1 as View
                    // true once the child reaches the parent's top padding
                    child.top <= recyclerView.paddingTop
                }
                17 -> {
                    val activity = target as RalnoVexFilterActivity
                    val pair = p1 as Pair<Long?, Long?>
                    val first = pair.first
                    val second = pair.second
                    // Both ends must be present; a half-open pair changes nothing. A null filter
                    // skips the assignment, but the date filter is still repopulated.
                    if (first != null && second != null) {
                        // Each Long is used as epoch milliseconds for the Date.
                        activity.filter?.dateRange = DateFilter.DateRange(Date(first), Date(second))
                        activity.populateDateFilter()
                    }
                    Unit
                }
                18 -> {
                    val view = target as FocusSongPresenter.FocusSongView
                    val song = p1 as Song
                    // The song value is not read; the view always receives LoadState.FETCHED.
                    view.showError(LoadState.FETCHED)
                    Unit
                }
                19 -> {
                    val fragment = target as PlayerControlPanelFragment
                    val bottomSpace = p1 as Int
                    val rootView = fragment.binding.rootView
                    // Only the bottom padding changes; for example, a value of 48 sets the bottom
                    // to 48 and keeps the other three sides.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        bottomSpace,
                    )
                    Unit
                }
                else -> {
                    // This branch handles every kind not matched above, not only one specific
                    // number.
                    val presenter = target as UserProfilePresenter2
                    val songIDs = p1 as SongIDs
                    presenter.playerInteractor.playSongIds(songIDs.ids)
                    Unit
                }
            }
        }
    }
}
