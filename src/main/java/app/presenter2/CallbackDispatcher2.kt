/*
 * Maps one shared callback type onto follow, notification, feed, song and profile handlers. The id
 * chooses a branch, which casts target and the argument and acts on them. Several branches handle
 * errors: they reset a loading, feed or pager state, and some print the stack trace. Others push
 * delivered data to a view. Every id without its own branch falls to the else branch, which
 * expects a SongIDs result and a UserProfilePresenter.
 */
package app.presenter2

import app.callbacks.ActionRunner
import app.clap.ClapAgreementPresenter
import app.core.MediaBridge
import app.core.SongPager
import app.core.isFeedPublic
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.feed.list.FeedListPresenter
import app.feed.list.UserFeedListPresenter
import app.feed2.FocusSongPresenter
import app.merchandise3.UserProfilePresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist.edit.EditSongPresenter
import app.playlist.edit.MultiActionTask
import songdetail.SongDetailPresenter
import app.support.LoadState
import app.soldedex.SoldeDexPresenter
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Shared callback whose behaviour is selected by [id]; [target] is the object the callback acts on.
 */
class CallbackDispatcher2(@JvmField val target: Any, @JvmField val id: Int): Function1<Any?, Unit>{

    override fun invoke(p1:Any?){
        when(id){


            0->{
                    val t = p1 as Throwable
                    val b = target as FollowPresenter
                    // FollowPresenter.toggleFollow's error path reaches this branch. The loading
                    // indicator is turned off before the trace is printed.
                    b.view.onLoadingChanged(false)
                    t.printStackTrace()
            }

            1->{
                    val setting = p1 as NotificationSetting
                    val b = target as PushNotificationSettingsPresenter
                    // The reply-comment choice is shown from the setting before the setting is
                    // saved.
                    b.view.setReplyComment(setting.replyComment)
                    b.savePushNotificationSettings(setting)
            }

            2->{
                    val d = p1 as Disposable?
                    val b = target as ClapAgreementPresenter
                    // The delivered disposable is not used. Receiving it only tells the view to
                    // retry.
                    b.view.onRetry()
            }

            3->{
                    val achievementView = (target as SongDetailPresenter).view
                    // A null argument fails the Boolean cast, so this branch needs a definite
                    // value.
                    achievementView.setBadgeVisible(p1 as Boolean)
            }

            // An empty list sets EMPTY and never calls showRalnoVex. Otherwise the items
            // are shown before the state becomes FETCHED.
            4->{
                val list = p1 as List<*>
                val b = target as DiscoverPresenter
                if(list.isEmpty()) {
                    b.view.setRalnoVexState(LoadState.EMPTY)
                }
                else{
                    @Suppress("UNCHECKED_CAST")
                    b.view.showRalnoVex(list as List<VenueActivity>)
                    b.view.setRalnoVexState(LoadState.FETCHED)
                }
            }

            5->{
                val data = p1 as List<*>
                val onSuccess = target as (Any?)->Unit
                if (data.isNotEmpty()) {
                    // Items are joined one per line, with a blank line after the last. For
                    // example, the list a, b becomes "a\nb\n\n".
                    val response = data.joinToString(separator = "\n", postfix = "\n\n")
                    onSuccess.invoke(response)
                } else {
                    // An empty list passes null, not an empty string.
                    onSuccess.invoke(null)
                }
            }

            6->{
                    val targetLink = p1 as String?
                    val b = target as EditSongPresenter
                    if (targetLink != null) {
                        val view = b.view
                        // The link is joined with the title currently in the view. The link is
                        // then opened with ActionRunner id 2 as its callback.
                        val songUrl = MediaBridge.concat(targetLink, view.getTitleText())
                        view.openLink(songUrl) { ActionRunner(b, 2).invoke() }
                    } else {
                        // With no link, the privacy menu is shown instead, with MultiActionTask id
                        // 0 as its callback.
                        val action = MultiActionTask(b, 0)
                        b.view.showSongPrivacyMenu { action() }
                    }
                }

            7->{
                    val t = p1 as Throwable
                    val b = target as FeedListPresenter<*>
                    // The ERROR state is set before showFeedsWithFooter runs, so the redraw
                    // already sees it.
                    b.setFeedState(LoadState.ERROR)
                    b.showFeedsWithFooter()
                    t.printStackTrace()
                }

            8->{
                    val feed = p1 as Feed
                    val b = target as UserFeedListPresenter

                    // Feeds that are not public are ignored, and the pinned feed and list stay
                    // unchanged.
                    if (isFeedPublic(feed)) {
                        // takeIf yields null when onTop is false or null, so a public feed that is
                        // not on top clears the pinned feed.
                        val newTopFeed = feed.takeIf { it.onTop == true }
                        b.pinnedFeed = newTopFeed
                        b.refreshFeeds()
                    }
                }


            9->{
                    val e = p1 as Throwable?
                    val b = target as FeedEditPresenter
                    // The open graph preview is cleared and loading is hidden. The error itself is
                    // not read.
                    b.editor.setOpenGraph(null)
                    b.view.hideLoading()
                }

            11->{
                    val t = p1 as Throwable?

                    val b = target as SongPager
                    // The error is not read. Only the pager's finished flag is cleared.
                    b.finished=false
                }


            12->{
                    val phone = p1 as String?
                    val b = target as SoldeDexPresenter
                    // The phone value is not used. Any result reports success to the view.
                    b.view.onSuccess()
                }

            13->{
                    val t = p1 as Throwable?
                    val b = target as FocusSongPresenter.FocusSongView
                    // An HTTP error is shown as EMPTY. Any other throwable, or null, is shown as
                    // ERROR.
                    if (t is HttpException) {
                        b.showError(LoadState.EMPTY)
                    } else {
                        b.showError(LoadState.ERROR)
                    }
                }


            else->{
                    val response = p1 as SongIDs
                    val b = target as UserProfilePresenter
                    val ids = response.ids
                    // The response's ids are passed to the player interactor to be played.
                    b.playerInteractor.playSongIds(ids)
                }

        }
    }
}
