/*
 * Routes one callback value to the handler body picked by kind, casting target to the presenter,
 * view, fragment, function or plain value that body needs and p1 to the value it expects. A cast
 * that does not match the pairing throws ClassCastException before any handler code runs. Every
 * branch returns Unit, so the class fits anywhere a Function1<Any?, Any?> is taken, including
 * FunctionConsumer. Most branches read or write state on the target and then call its view in a
 * fixed order.
 */
package app.update

import android.content.Intent

import app.account.ui.AlbumEditorFragment
import app.album.ui.StudioMusicPresenter
import app.clap.ClapAgreementPresenter
import app.comment.CommentPresenter3
import app.core.EditingSong
import app.core.GenerationType
import app.core.SongPager
import app.core.isFeedPublic
import app.feed.list.FeedEditPresenter
import app.feed.list.FeedListPresenter
import app.dalvetia.LordeRioApplicationPresenter
import app.notification.PushNotificationSettingsPresenter
import app.player.service.ProfileEditPresenter
import app.presenter2.ArtistProfilePresenter
import app.presenter2.CoverImagePresenter
import app.presenter5.ClapPresenter
import app.rx.transform.ChartPresenter
import app.search4.KeywordHistoryPresenter
import app.search5.SearchAllResultFragment
import app.support.LoadState
import app.support.VenueActivityRepository
import app.update2.AppUpdateAlert
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import audition2.AuditionDetailFragment
import cellphone.CellphoneChangePresenter
import comment2.VenueActivityPresenter

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * Forwards callback events to their typed lambda handlers; kind selects the handler body.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The kind and target pairing is set once at construction, so the same instance must only ever
     * be handed values of the type its branch casts to.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as List<AppUpdateAlert>
                val view = target as ResultCallback<AppUpdateAlert>
                // force update alerts take precedence over normal update alerts
                val currentList = items.filter { it.alertType == UpdateAlertType.FORCE_UPDATE.value }
                if (currentList.isNotEmpty()) {
                    view.onItemsUpdated(ArrayList(currentList))
                } else {
                    val announcements = items.filter { it.alertType == UpdateAlertType.UPDATE.value }
                    if (announcements.isNotEmpty()) {
                        view.onItemsLoaded(ArrayList(announcements))
                    } else {
                        view.onCleared()
                    }
                }

                return Unit
            }
            1 -> {
                val it = p1 as ResponseBody
                val presenter = target as ArtistProfilePresenter
                // The response body is not read; any successful response shows content and then
                // closes the screen.
                presenter.view.showContent()
                presenter.view.closeScreen()
                return Unit
            }
            2 -> {
                val user = p1 as User
                val presenter = target as CoverImagePresenter
                val view = presenter.view
                val uriFromServer = user.profile?.image
                // The image URI comes from the returned user's profile and can be null when the
                // profile or image is missing.
                view.showAvatarImage(uriFromServer)
                view.showPermissionDenied()
                view.hideLoading()
                // Resetting to NONE after the view calls leaves no pending image type for the next
                // pick.
                presenter.imageType = CoverImagePresenter.ImageType.NONE

                return Unit
            }
            3 -> {
                val newSettings = p1 as NotificationSetting
                val presenter = target as PushNotificationSettingsPresenter
                // The switch is updated from the new settings before they are passed on to be
                // saved.
                presenter.view.setArtistOpensLorderio(newSettings.artistOpensLorderio)
                presenter.savePushNotificationSettings(newSettings)

                return Unit
            }
            4 -> {
                val throwable = p1 as Throwable
                val presenter = target as ChartPresenter
                presenter.view.hideRefreshing()
                return Unit
            }
            5 -> {
                val message = p1 as String
                val presenter = target as ClapAgreementPresenter
                presenter.view.showMessage(message)
                return Unit
            }
            6 -> {
                // The CommentPresenter3 companion object is the receiver of the with block while
                // commit runs on the target instance.
                with(CommentPresenter3) { (target as CommentPresenter3).commit(p1 as VenueActivity) }
                return Unit
            }
            7 -> {
                // The cast is unchecked, so a function with a different parameter type fails only
                // when it uses the list.
                val complete = target as (List<*>) -> Any?
                complete.invoke(p1 as List<*>)
                return Unit
            }
            8 -> {
                val user = p1 as User
                val presenter = target as ProfileEditPresenter
                presenter.view.bindUser(user)
                presenter.view.closeScreen()

                return Unit
            }
            9 -> {
                val updatedName = p1 as CharSequence?
                (target as AlbumEditorFragment).presenter.setName(updatedName.toString())
                return Unit
            }
            10 -> {
                val it = p1 as Throwable
                val presenter = target as VenueActivityPresenter
                presenter.view.setRefreshing(false)
                return Unit
            }
            11 -> {
                val song = p1 as EditingSong
                // Here the target is the value itself: the GenerationType fixed at construction is
                // written onto each song passed in.
                song.aiUsage = target as GenerationType

                return Unit
            }
            12 -> {
                val it = p1 as List<Feed>
                val presenter = target as FeedListPresenter<*>
                val publicFeeds = it.filter { feed -> feed.isFeedPublic() }
                // feedMode must be LimitCountFeedMode or this cast throws. Example: 5 feeds, 3
                // public, limitCount 2 give 2 feeds; limitCount 0 gives none and the state becomes
                // EMPTY.
                val slicedFeeds = publicFeeds.take((presenter.feedMode as FeedListPresenter.FeedMode.LimitCountFeedMode).limitCount)
                if (slicedFeeds.isNotEmpty()) {
                    val ids = slicedFeeds.map { feed ->
                        feed.id
                    }
                    // Ids are submitted and feeds stored before showFeeds so the view reads the
                    // new list.
                    presenter.feedViewsRecorder.submitFeedIds(ids)
                    presenter.feeds = slicedFeeds
                    presenter.showFeeds()
                    presenter.setFeedState(LoadState.FETCHED)
                } else {
                    presenter.setFeedState(LoadState.EMPTY)
                }

                return Unit
            }
            13 -> {
                val throwable = p1 as Disposable
                val presenter = target as FeedEditPresenter
                // Runs when the subscription starts, receiving its Disposable, so loading shows
                // before any result.
                presenter.view.setLoadingVisible(true)
                return Unit
            }
            14 -> {
                val container = p1 as ResponseContainer<*>
                val presenter = target as LordeRioApplicationPresenter
                presenter.view.hideProgress()
                // The container contents are ignored; progress is hidden and the retry option
                // shown.
                presenter.view.showRetry()
                return Unit
            }
            15 -> {
                val disposable = p1 as Disposable
                (target as SongPager).isFinished = true

                return Unit
            }
            16 -> {
                val user = p1 as User
                val presenter = target as ClapPresenter
                presenter.currentUserManager.saveUser(user)
                // Only an explicit true counts as enabled; a null clap config or null flag reads
                // as disabled.
                val isUserClapConfigEnabled = user.userClapConfig?.clapEnabled == true
                val view = presenter.view
                view.setClapSwitchChecked(isUserClapConfigEnabled)
                view.setWithdrawEnabled(isUserClapConfigEnabled)
                if (isUserClapConfigEnabled) {
                    view.showWithdrawDialog()
                    view.hideClapInfoAndHistory()
                    // Treasury and history loads start only on the enabled path, after the view
                    // has switched layouts.
                    presenter.loadClapsTreasury()
                    presenter.refreshClapHistory()
                } else {
                    view.showClapInfoAndHistory()
                }

                return Unit
            }
            17 -> {
                val throwable = p1 as Throwable
                val view = target as StudioMusicPresenter
                // The flag is set even on error so updateAlbumsView does not keep waiting for the
                // count.
                view.unAlbumCountLoaded = true
                view.updateAlbumsView()
                return Unit
            }
            18 -> {
                val workContent = p1 as AuditionWorkContent
                val fragment = target as AuditionDetailFragment
                var url: String? = null
                val type = workContent.type
                // Only "song" and "playlist" types that are PlayableItem with a username yield a
                // URL; any other case leaves url null and no screen opens.
                if (type == "song") {
                    val username = (workContent as? PlayableItem)?.user?.username
                    if (username != null) {
                        url = HybridWebViewActivity.buildSongUrl(username, workContent.id)
                    }
                } else if (type == "playlist") {
                    val username = (workContent as? PlayableItem)?.user?.username
                    if (username != null) {
                        url = HybridWebViewActivity.buildPlaylistUrl(username, workContent.id)
                    }
                }
                if (url != null) {
                    val intent = Intent(fragment.activity, HybridWebViewActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                    // The extras name the start URL and ask the web view to skip its URL
                    // interception.
                    intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                    fragment.startActivity(intent)
                }

                return Unit
            }
            19 -> {
                val timetable = p1 as Timetable
                val repository = target as VenueActivityRepository
                // The save runs in the application scope, so this branch returns before saving
                // finishes.
                repository.applicationCoroutineScope.launch {
                    repository.saveTimetable(timetable)
                }

                return Unit
            }
            20 -> {
                val throwable = p1 as Disposable
                val presenter = target as CellphoneChangePresenter
                // Runs on subscription, showing the loading state before the request completes.
                presenter.view.setLoading(true)
                return Unit
            }
            22 -> {
                val it = p1 as Throwable
                val presenter = target as KeywordHistoryPresenter
                // On error the history is replaced with an empty list rather than left as it was.
                presenter.view.updateKeywordHistory(mutableListOf())

                it.printStackTrace()

                return Unit
            }
            else -> {
                // Every kind not matched above, including 21 and any value past 22, lands here and needs
                // a User value with a SearchAllResultFragment target.
                val user = p1 as User
                val fragment = target as SearchAllResultFragment
                val publicProfile = user.profile
                val nickname = publicProfile?.nickname
                if (nickname != null) {
                    // The nickname is saved as a keyword only when present; the profile fragment
                    // opens either way.
                    fragment.presenter.saveKeyword(nickname)
                }

                // The profile opens as a child of this fragment, with null as the second argument
                // to newInstance.
                fragment.addChildFragment(UserProfileFragment.newInstance(user, null))

                return Unit
            }
        }
    }
}
