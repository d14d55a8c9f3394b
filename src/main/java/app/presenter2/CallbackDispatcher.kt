package app.presenter2

import android.content.Intent
import android.os.Parcelable
import app.account.ui.LikesFragment
import app.compat.TimetableSharePresenter
import app.core.ApiClient
import app.core.VerificationStatus
import app.core.errorResponse
import app.clap5.ClapPresenter
import app.album.ui.StudioMusicPresenter
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.feed.resource.FeedLikeHandler
import app.model.holder.LikeableHolder
import app.notification.NotificationSettingsPresenter
import app.notification.NotificationSettingsPresenter2
import app.playlist.edit.EditSongPresenter
import app.playlist.edit.PlaylistEditPresenter
import app.player.service.ProfileEditPresenter
import app.presenter5.BankTaxInfoPresenter
import app.rx.transform.ChartPresenter
import songdetail.SongDetailPresenter
import app.support.LoadState
import app.support.LocationAreaFinder
import app.support.VenueActivityRepository
import app.soldedex.SoldeDexPresenter
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BankInfo
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.ClapAvailabilityState
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.TaxInfo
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
 * One function object serving many callbacks. `branch` picks both the cast for `receiver` and the
 * cast for `p1`, so a mismatched pair fails with ClassCastException only when invoked.
 */
class CallbackDispatcher(
        private val receiver: Any,
        private val branch: Int
) : ((Any?) -> Any?) {
        /**
         * Every branch returns Unit except 15, which returns the mapped Response; only that
         * branch's result is meant to be used.
         */
        override fun invoke(p1: Any?): Any? {
                when (branch) {
                        0 -> {
                                // The error is shown in the view and its stack trace printed.
                                val e = p1 as Throwable
                                (receiver as ArtistProfilePresenter).view.showError()
                                e.printStackTrace()
                        }
                        1 -> {
                                // The error itself is not read; loading is hidden and the count
                                // reset to 0.
                                val e = p1 as Throwable
                                (receiver as ShufflePlayPresenter).apply {
                                        view.hideLoading()
                                        view.updateCount(0)
                                }
                        }
                        2 -> {
                                val setting = p1 as NotificationSetting
                                (receiver as NotificationSettingsPresenter).apply {
                                        // The switch is updated from the incoming setting before
                                        // that setting is saved.
                                        view.setArtistOpensLorderio(setting.artistOpensLorderio)
                                        saveNotificationSetting(setting)
                                }
                        }
                        3 -> {
                                val setting = p1 as NotificationSetting
                                (receiver as NotificationSettingsPresenter2).apply {
                                        view.setArtistPublishedMerchandise(setting.artistPublishedMerchandise)
                                        savePushNotificationSettings(setting)
                                }
                        }
                        4 -> {
                                val it = p1 as Throwable
                                (receiver as ChartPresenter).view.showError()
                        }
                        6 -> {
                                // This is an unchecked cast. A null list shares nothing.
                                val ls = p1 as List<Parcelable>?
                                (receiver as TimetableSharePresenter).apply {
                                        ls?.let {
                                                // More than one item goes in an ArrayList under
                                                // ACTION_SEND_MULTIPLE; otherwise first() is sent
                                                // with ACTION_SEND. For example, 3 images give one
                                                // multiple-send intent. An empty list reaches
                                                // first() and throws NoSuchElementException.
                                                val intent = if (it.size > 1) {
                                                        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(it))
                                                } else {
                                                        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, it.first())
                                                }
                                                // The MIME type is set for both the single and the
                                                // multiple intent.
                                                intent.type = "image/png"
                                                view.share(intent)
                                        }
                                }
                        }
                        7 -> {
                                val it = p1 as Throwable
                                (receiver as SongDetailPresenter).view.setProgressVisible(false)
                        }
                        8 -> {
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
                                        // Other subscribers learn of the saved playlist through
                                        // EventBus; this screen is updated directly below.
                                        EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(playlist))
                                        editView.setBuffering(false)
                                        editView.showPlayableItem(playlist)
                                }
                        }
                        12 -> {
                                val it = p1 as ResponseContainer<*>
                                (receiver as EditSongPresenter).apply {
                                        view.setBuffering(false)
                                        view.showPlayableItem(null)
                                }
                        }
                        13 -> {
                                val it = p1 as Throwable
                                (receiver as FeedEditPresenter).editor.summary = null
                        }
                        14 -> {
                                val it = p1 as Feed
                                (receiver as FeedLikeHandler).apply {
                                        // A follow suggestion is offered only after a like (a null
                                        // isLike counts as not liked) and never for the current
                                        // user's own feed.
                                        if (it.isLike == true && !currentUserManager.isCurrentUser(it.user)) {
                                                it.user?.let { followSuggestionHandler.handle(it) }
                                        }
                                        // The holder is posted whether the feed was liked or
                                        // unliked.
                                        EventBus.getDefault().post(LikeableHolder(it))
                                }
                        }
                        15 -> {
                                val result = p1 as Response<_Page<_LikeItem<*>>>
                                // On success the body is wrapped and its results mapped to
                                // LikeItem; a null body gives null results. Other responses go to
                                // errorResponse with their status code.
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
                        16 -> {
                                // Both responses arrive together. A missing body on either is
                                // shown as locked.
                                val (bankInfoResponse, taxInfoResponse) = p1 as Pair<Response<BankInfo>, Response<TaxInfo>>
                                (receiver as BankTaxInfoPresenter).apply {

                                        val bankInfo = bankInfoResponse.body()
                                        val taxInfo = taxInfoResponse.body()

                                        if (bankInfo != null) {
                                                view.showBankInfoStatus(bankInfo.approvedStatus.toStringRes(), bankInfo.approvedStatus.toStatusColorRes())
                                        } else {
                                                view.showBankInfoStatus(R.string.locked, R.color.neutral_light_grey)
                                        }
                                        if (taxInfo != null) {
                                                view.showTaxInfoStatus(taxInfo.approvedStatus.toStringRes(), taxInfo.approvedStatus.toStatusColorRes())
                                        } else {
                                                view.showTaxInfoStatus(R.string.locked, R.color.neutral_light_grey)
                                        }

                                        when {
                                                // The order matters. A missing part means incomplete
                                                // even if the other part failed, and FAILED is
                                                // checked only once both are non-null, which lets
                                                // the second branch read approvedStatus.
                                                bankInfo == null || taxInfo == null -> view.showIncomplete()
                                                bankInfo.approvedStatus == VerificationStatus.FAILED || taxInfo.approvedStatus == VerificationStatus.FAILED -> view.showFailed()
                                                else -> view.showReady()
                                        }
                                }
                        }
                        17 -> {
                                val count = p1 as Int?
                                (receiver as StudioMusicPresenter).apply {
                                        // Albums are unhidden and the count stored before the view
                                        // refreshes; a null count is passed through as is.
                                        hideAlbums = false
                                        albumCount = count
                                        updateAlbumsView()
                                }
                        }
                        18 -> {
                                // A throwable without a message yields Failed with an empty error
                                // text.
                                val e = p1 as Throwable
                                (receiver as LocationAreaFinder).state = LocationAreaFinder.LocationState.Failed(reason = e.message ?: "")
                        }
                        19 -> {
                                val e = p1 as Throwable
                                (receiver as VenueActivityRepository).apply {
                                        // Only a NetworkException whose error content code is "0"
                                        // sets the flag, launched in applicationCoroutineScope;
                                        // any other error is only printed.
                                        if (e is NetworkException && e.networkError.errorContent?.code == "0") {
                                                applicationCoroutineScope.launch { setFlag() }
                                        } else {
                                                e.printStackTrace()
                                        }
                                }
                        }
                        20 -> {
                                val twoWayCode = p1 as TwoWayCode
                                (receiver as SoldeDexPresenter).apply {
                                        // The token is stored and the verify stream started before
                                        // the code is shown.
                                        token = twoWayCode.token
                                        this.twoWayCode = twoWayCode
                                        startVerifyStream(twoWayCode.token)

                                        view.showTwoWayCode(twoWayCode)

                                        // Expiry of the code as a millisecond value, used as the
                                        // countdown's end.
                                        val endMills = twoWayCode.expireTime.time

                                        view.hideStatusAndCountdown()
                                        // The job is kept in countdownJob so the countdown can be
                                        // referenced after launch.
                                        countdownJob = scope.launch { runCountdown(endMills) }
                                }
                        }
                        else -> {
                                // Any branch number outside 0–20 lands here and is treated as a
                                // clap availability result.
                                val availability = p1 as ClapAvailability
                                (receiver as ClapPresenter).apply {
                                        // Without a current song the availability is dropped.
                                        currentSong?.let {
                                                // The availability is stored on the song even when
                                                // claps remain available.
                                                it.clapAvailability = availability
                                                if (availability.clapAvailabilityState(it, currentUserManager) != ClapAvailabilityState.AVAILABLE) {
                                                        view.showClapUnavailable()
                                                }
                                        }
                                }
                        }
                }
                return Unit
        }
}
