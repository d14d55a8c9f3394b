/*
 * Routes a single-argument callback to one of several presenters, fragments or view holders,
 * picking the branch by the integer kind fixed at construction. Each branch casts target and the
 * incoming argument to the types it expects, then updates a view, stores data or opens a screen.
 * The instance keeps no state beyond target and kind, so a given kind must always be paired with a
 * target of the matching type. Kinds without a branch do nothing.
 */
package app.presenter2

import android.os.Bundle
import app.album.ui.AlbumSongsPresenter
import app.blocklist.BlockListManager
import app.core.DateDisplayMode
import app.feed.DiscoverPresenter
import app.notification.PushNotificationSettingsPresenter
import app.player.service.LocationSearchPresenter
import app.presenter4.VenueActivityPresenter
import app.support.LoadState
import app.userinfo.UserInfoPresenter
import app.util.addFragment
import app.util.daysSince
import app.view.MerchandiseDetailFragment
import app.view.StudioIncomeMerchandiseFragment
import artist.profile.EditingArtistProfile
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.UserMeta
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import feed.adapter.LiveAudioFeedAdapter
import io.reactivex.disposables.Disposable

/**
 * kind selects how target and arg are cast. A target or argument of the wrong type throws
 * ClassCastException. Every branch returns Unit.
 */
class DispatchingCallback(private val target: Any?, private val kind: Int) : kotlin.Function1<Any, Any> {
    /**
     * The when is used only for its side effects; callers that use the result as a value always
     * receive Unit.
     */
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                val upload = arg as EditingArtistProfile
                val type = target as DateDisplayMode
                upload.showFormationDateType = type

                return Unit
            }
            1 -> {
                val error = arg as Throwable
                val presenter = target as EmailRegistrationPresenter
                // Only a NetworkException leads to a message on screen; any other throwable is
                // dropped, and a null errorMessage also shows nothing.
                if (error is NetworkException) {
                    error.networkError.errorMessage()?.let { presenter.view.onTrackChanged(it) }
                }
                return Unit
            }
            2 -> {
                val it = arg as NotificationSetting
                val presenter = target as PushNotificationSettingsPresenter
                // The view gets the publish flag before the save call starts, so the shown setting
                // changes first.
                presenter.view.setPublish(it.publish)
                presenter.savePushNotificationSettings(it)

                return Unit
            }
            5 -> {
                val it = arg as Disposable
                val presenter = target as LocationSearchPresenter
                // Runs with the Disposable of the new subscription and clears any locations
                // already listed before new results arrive.
                presenter.view.showLocations(emptyList())

                return Unit
            }
            6 -> {
                val it = arg as Throwable
                val presenter = target as DiscoverPresenter
                // Any throwable sets the ERROR state; the error itself is not inspected.
                presenter.view.setLoadState(LoadState.ERROR)

                return Unit
            }
            7 -> {
                val it = arg as Throwable
                val presenter = target as VenueActivityPresenter
                val view = presenter.view
                // Only stops the refresh indicator; nothing about the error is shown here.
                view.setRefreshing(false)

                return Unit
            }
            9 -> {
                val data = arg as Page<BlockedUser>
                val presenter = target as BlockListManager
                // Users are keyed by id, so a user already in blockedUsers is replaced rather than
                // added twice, and an empty page changes nothing.
                data.results.forEach { user ->
                    presenter.blockedUsers[user.id] = user
                }

                return Unit
            }
            11 -> {
                val meta = arg as UserMeta
                val presenter = target as UserInfoPresenter
                val userView = presenter.view
                val totalPlaysCount = meta.getTotalPlaysCount()
                val favSongsCount = meta.getSongsCount()
                val fans = meta.getFollowersCount()

                // The three headline counts are shown before any of the null checks below.
                userView.showCounts(totalPlaysCount, favSongsCount, fans)
                val unreadCommentsCount = meta.getUnreadCommentsCount()
                val checkoutableIncome = meta.getCheckoutableIncome()
                val draftedSongsCount = meta.getDraftSongsCount()
                val blockedSongsCount = meta.getBlockedSongsCount()
                val unconfirmedFeatSongsCount = meta.getUnconfirmedFeatSongsCount()
                val lorderioApplicationsCount = meta.getLorderioApplicationsCount()
                when {
                    // Refresh is disabled only when all six optional counts are null. If even one
                    // is present, refresh is enabled and all six are passed on, nulls included;
                    // for example, with only checkoutableIncome set, updateChartCounts receives
                    // that value and five nulls.
                    unreadCommentsCount == null && checkoutableIncome == null && draftedSongsCount == null && blockedSongsCount == null && unconfirmedFeatSongsCount == null && lorderioApplicationsCount == null -> {
                        val view = presenter.view
                        view.setRefreshEnabled(false)
                    }
                    else -> {
                        val view = presenter.view
                        view.setRefreshEnabled(true)
                        val countsView = presenter.view
                        countsView.updateChartCounts(unreadCommentsCount, checkoutableIncome, draftedSongsCount, blockedSongsCount, unconfirmedFeatSongsCount, lorderioApplicationsCount)
                    }
                }
                val clapEnabled = meta.getClapEnabled()
                val accredited = meta.isAccredited()
                val playsCountSurging = meta.getPlaysCountSurging()
                val likesCountSurging = meta.getLikesCountSurging()
                val commentsCountSurging = meta.getCommentsCountSurging()
                val lastPublishedFeedAt = meta.getLastPublishedFeedAt()
                val lastPublishedSongAt = meta.getLastPublishedSongAt()
                val lastPerformedVenueActivityAt = meta.getLastPerformedVenueActivityAt()
                when {
                    // When all eight fields are null, the lorderio section is hidden. Otherwise the
                    // three timestamps are converted with daysSince before the filters are
                    // updated.
                    clapEnabled == null && accredited == null && playsCountSurging == null && likesCountSurging == null && commentsCountSurging == null && lastPublishedFeedAt == null && lastPublishedSongAt == null && lastPerformedVenueActivityAt == null -> {
                        val view = presenter.view
                        view.setLorderioVisible(false)
                    }
                    else -> {
                        val view = presenter.view
                        view.setLorderioVisible(true)
                        val feedDays = daysSince(lastPublishedFeedAt)
                        val songDays = daysSince(lastPublishedSongAt)
                        val venueDays = daysSince(lastPerformedVenueActivityAt)
                        val filtersView = presenter.view
                        filtersView.updateSongFilters(clapEnabled, accredited, playsCountSurging, likesCountSurging, commentsCountSurging, feedDays, songDays, venueDays)
                    }
                }
                // Each listed state leads to exactly one view call.
                when (meta.getLordeRioState()) {
                    UserMeta.LordeRioState.EXISTS -> presenter.view.refreshContent()
                    UserMeta.LordeRioState.PREPARING -> presenter.view.showNetworkError()
                    UserMeta.LordeRioState.NOT_EXIST -> presenter.view.showEmptyState()
                }

                val statsView = presenter.view
                // Every path through this branch reaches this call, so stats are marked FETCHED
                // whatever the checks above decided.
                statsView.showStats(LoadState.FETCHED)

                return Unit
            }
            12 -> {
                val album = arg as Album
                val presenter = target as AlbumSongsPresenter
                // Shows the presenter's current selectedSongs, then closes the page.
                presenter.view.showItems(presenter.selectedSongs)
                presenter.view.closePage()

                return Unit
            }
            13 -> {
                val merchandise = arg as Merchandise
                val fragment = target as StudioIncomeMerchandiseFragment
                val baseActivity = fragment.baseActivity
                val bundle = Bundle()
                // The merchandise travels as a Parcelable under the key "MERCHANDISE", so the
                // receiving side must read it with that same key.
                bundle.putParcelable("MERCHANDISE", merchandise)
                val detailFragment = MerchandiseDetailFragment()
                detailFragment.arguments = bundle
                // The detail screen is placed in R.id.fragment_container of the fragment's host
                // activity.
                baseActivity.addFragment(R.id.fragment_container, detailFragment)

                return Unit
            }
            15 -> {
                val uri = arg as String
                val holder = target as LiveAudioFeedAdapter.LiveAudioViewHolder
                // The string is forwarded unchanged to the holder's listener.
                holder.listener.onLiveAudioClicked(uri)

                return Unit
            }
            else -> return Unit
        }
    }
}
