/*
 * Routes asynchronous results to one of several presenters, fragments and repositories, choosing
 * the handler by an integer branch fixed at construction. Each instance is used as a
 * single-argument lambda, for example as an Rx subscribe consumer. invoke casts both the incoming
 * value and the receiver to the types its branch expects. It then updates views, posts EventBus
 * events, or starts coroutines on the receiver's scopes. Branch 15 returns a transformed response,
 * and every other path returns Unit.
 */
package app.presenter2

import android.content.Intent
import android.os.Parcelable
import app.account.ui.LikesFragment
import app.compat.TimetableSharePresenter
import app.core.ApiClient
import app.core.errorResponse
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.feed.resource.FeedLikeHandler
import app.model.holder.LikeableHolder
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist.edit.EditSongPresenter
import app.playlist.edit.PlaylistEditPresenter
import app.player.service.ProfileEditPresenter
import app.rx.transform.ChartPresenter
import songdetail.SongDetailPresenter
import app.support.LoadState
import app.support.LocationAreaFinder
import app.support.SetFlagJob
import app.support.VenueActivityRepository
import app.soldedex.SoldeDexPresenter
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.TwoWayCode
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.domain.updateGenericLikeItemResults
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Pairs a target object with a branch selector. The receiver must have the exact type that the
 * chosen branch casts to, or invoke throws ClassCastException before any side effect.
 */
class CallbackDispatcher(
        private val receiver: Any,
        private val branch: Int
) : ((Any?) -> Any?) {
        /**
         * The branch decides the argument type: a Throwable for branches 0, 4, 7, 10, 13, 18 and
         * 19, and a domain object for the rest. A branch value with no matching case falls through
         * and returns Unit without touching the receiver.
         */
        override fun invoke(p1: Any?): Any? {
                when (branch) {
                        0 -> {
                                // The error is shown as a retry state on the view and then
                                // printed; it is not rethrown.
                                val e = p1 as Throwable
                                (receiver as ArtistProfilePresenter).view.showRetry()
                                e.printStackTrace()
                        }
                        2 -> {
                                val setting = p1 as NotificationSetting
                                (receiver as NotificationSettingsPresenter).apply {
                                        // The view is updated from the incoming setting first, and
                                        // then the whole setting is passed on to be saved.
                                        view.setArtistOpensLorderio(setting.artistOpensLorderio)
                                        saveNotificationSetting(setting)
                                }
                        }
                        3 -> {
                                val setting = p1 as NotificationSetting
                                (receiver as PushNotificationSettingsPresenter).apply {
                                        view.setArtistPublishedMerchandise(setting.artistPublishedMerchandise)
                                        savePushNotificationSettings(setting)
                                }
                        }
                        4 -> {
                                val it = p1 as Throwable
                                (receiver as ChartPresenter).view.showError()
                        }
                        6 -> {
                                // A null list skips the share entirely, and no intent is built.
                                val ls = p1 as List<Parcelable>?
                                (receiver as TimetableSharePresenter).apply {
                                        ls?.let {
                                                // With more than one item the streams go out
                                                // together: three image URIs become one
                                                // ACTION_SEND_MULTIPLE intent carrying an ArrayList
                                                // of all three. A single item uses ACTION_SEND with
                                                // that one stream.
                                                val intent = if (it.size > 1) {
                                                        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(it))
                                                } else {
                                                        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, it.first())
                                                }
                                                // The MIME type is set after the branch so that both
                                                // intent variants carry it.
                                                intent.type = "image/png"
                                                view.openShareSheet(intent)
                                        }
                                }
                        }
                        7 -> {
                                val it = p1 as Throwable
                                (receiver as SongDetailPresenter).view.setProgressVisible(false)
                        }
                        8 -> {
                                // The Disposable itself is ignored, and its arrival alone shows
                                // the loading state.
                                val it = p1 as Disposable
                                (receiver as ProfileEditPresenter).view.showLoading()
                        }
                        9 -> {
                                val user = p1 as User
                                LikesFragment.DEFAULT_VALUE
                                (receiver as LikesFragment).addChildFragment(UserProfileFragment.newInstance(user))
                        }
                        10 -> {
                                val e = p1 as Throwable
                                (receiver as DiscoverPresenter).view.setLoadState(LoadState.ERROR)
                        }
                        11 -> {
                                val playlist = p1 as Playlist
                                (receiver as PlaylistEditPresenter).apply {
                                        // Posts the updated playlist on the default EventBus
                                        // first, then clears buffering and shows the playlist in
                                        // the editor.
                                        EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(playlist))
                                        editView.setBuffering(false)
                                        editView.showPlayableItem(playlist)
                                }
                        }
                        12 -> {
                                val it = p1 as ResponseContainer<*>
                                (receiver as EditSongPresenter).apply {
                                        // The response content is not read; the editor stops
                                        // buffering and is cleared with a null item.
                                        view.setBuffering(false)
                                        view.showPlayableItem(null)
                                }
                        }
                        13 -> {
                                val it = p1 as Throwable
                                (receiver as FeedEditPresenter).editor.setSummary(null)
                        }
                        14 -> {
                                val it = p1 as Feed
                                (receiver as FeedLikeHandler).apply {
                                        // A follow suggestion is recorded only when the feed is
                                        // liked and its author is not the signed-in user. isLike
                                        // must be exactly true, so a null counts as not liked. The
                                        // LikeableHolder event is posted in every case.
                                        if (it.isLike == true && !currentUserManager.isCurrentUser(it.user)) {
                                                it.user?.let { followSuggestionManager.onLike(it) }
                                        }
                                        EventBus.getDefault().post(LikeableHolder(it))
                                }
                        }
                        15 -> {
                                val result = p1 as Response<_Page<_LikeItem<*>>>
                                // This branch returns its result. A successful response is
                                // rewrapped as Response.success of a Page whose results are each
                                // wrapped in LikeItem and then passed through
                                // updateGenericLikeItemResults with the client's gson. A failed
                                // response becomes whatever errorResponse builds from the original
                                // response and its status code.
                                return (receiver as ApiClient).run {
                                        if (result.isSuccessful) {
                                                Response.success(
                                                        Page(result.body(), result.body()?.results?.map { LikeItem(it) }).updateGenericLikeItemResults(gson)
                                                )
                                        } else {
                                                errorResponse(result, result.code())
                                        }
                                }
                        }
                        18 -> {
                                val e = p1 as Throwable
                                (receiver as LocationAreaFinder).state = LocationAreaFinder.LocationState.Failed(reason = e.message ?: "")
                        }
                        19 -> {
                                val e = p1 as Throwable
                                (receiver as VenueActivityRepository).apply {
                                        // Only a NetworkException whose error content code equals
                                        // "0" sets the flag, through a SetFlagJob launched on the
                                        // application coroutine scope. Any other error is printed
                                        // and otherwise dropped.
                                        if (e is NetworkException && e.networkError.errorContent?.code == "0") {
                                                applicationCoroutineScope.launch { SetFlagJob(this@apply).setFlag() }
                                        } else {
                                                e.printStackTrace()
                                        }
                                }
                        }
                        20 -> {
                                val twoWayCode = p1 as TwoWayCode
                                (receiver as SoldeDexPresenter).apply {
                                        // The token and code are stored on the presenter before
                                        // the verify stream is started with the same token.
                                        token = twoWayCode.token
                                        this.twoWayCode = twoWayCode
                                        startVerifyStream(twoWayCode.token)

                                        view.showTwoWayCode(twoWayCode)

                                        // The countdown end comes from expireTime.time. The status
                                        // area is hidden first, then the countdown runs in the
                                        // presenter's scope, and its Job is kept in countdownJob.
                                        val endMills = twoWayCode.expireTime.time

                                        view.hideStatusAndCountdown()
                                        countdownJob = scope.launch { runCountdown(endMills) }
                                }
                        }
                }
                return Unit
        }
}
