package app.presenter2

import android.graphics.Bitmap
import android.net.Uri
import app.album.ui.PlayerPresenter
import app.clap.ClapAgreementPresenter
import app.clap4.ClapCollectionAdapter
import app.comment.ResponseMapperLambda
import app.core.EditingAlbum
import app.core.InnerSingleWrapper
import app.core.MiddleSingleWrapper
import app.core.OuterSingleWrapper
import app.core.isFeedPublic
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.feed.list.FeedListPresenter
import app.dalvetia.LordeRioApplicationsPresenter
import app.lazy.DimensionUtil
import app.lifecycle.addTo
import app.merchandise3.UserProfilePresenter
import app.model.holder.FeedHolder
import app.notification.NotificationSettingsPresenter
import app.notification.TaggedConsumer
import app.ui.EditPlaylistFragment
import app.presenter5.ClapPresenter
import songdetail.SongDetailPresenter
import app.songs.UserSongsFragment
import app.support.LoadState
import app.soldedex.SoldeDexPresenter
import app.ui.DispatchConsumer
import app.ui.EditSongFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.setRoundedOutline
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import java.util.Date
import org.greenrobot.eventbus.EventBus
import playlist.picker.MyPlaylistsPresenter

/**
 * Shared callback whose behaviour is selected by [id]; most branches return [Unit],
 * the combining branch returns a Boolean.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val id: Int): Function1<Any?, Any?> {

    /**
     * Returns Unit for every id except 6, which returns a Boolean. Callers that need the Boolean
     * must use id 6.
     */
    override fun invoke(p1: Any?): Any? {
        when(id) {
            
            0->{
                    val feed = p1 as Feed
                    val b = target as CriticReviewPresenter
                    b.view5.showReviewFeed(feed)
                }
            




            // The error value is ignored. The upload's loading ends and the image type is reset to
            // NONE.
            1->{
                    val t = p1 as Throwable?
                    val coverImagePresenter = (target as CoverImagePresenter)
                    coverImagePresenter.view.hideLoading()
                    coverImagePresenter.imageType = CoverImagePresenter.ImageType.NONE
                }
            




            // A null name becomes the string "null" through toString(), not an empty string.
            2-> {
                val name = p1 as CharSequence?
                (target as EditPlaylistFragment).presenter.setName(name.toString())
            }
            




            // A null time leaves the end date unchanged.
            3-> {
                val timeInMills = p1 as Long?
                val editSongFragment = (target as EditSongFragment)

                if (timeInMills != null) {
                    editSongFragment.presenter.setEndDate(Date(timeInMills))
                }
            }
            




            4->{
                    val setting = p1 as NotificationSetting
                    val b = target as NotificationSettingsPresenter
                    b.view.setFeedNotification(setting.publishFeed)
                    b.saveNotificationSetting(setting)
                }
            




            5->{
                    val user = p1 as User
                    val b = target as ClapAgreementPresenter

                    // The clap config is stored before the view updates. A missing config passes
                    // false to setLoading.
                    b.currentUserManager.setProperty(
                        ClapAgreementPresenter.ClapConfigProperty.userClapConfigProperty,
                        user.userClapConfig
                    )
                    b.view.onBack()
                    b.view.setLoading(user.userClapConfig?.clapEnabled ?: false)
                }
            




            6->{
                    // True only when both subjects currently hold true
                    val b = target as SongDetailPresenter
                    // A null subject value counts as false.
                    return b.clapEnabledSubject.value == true && b.reloadSubject.value == true
                }
            




            // A non-empty list shows banners, sets FETCHED, then calls showRefreshing. An empty
            // list only sets EMPTY.
            7->{
                    val list = p1 as List<*>
                    val b = target as DiscoverPresenter
                    if(!list.isEmpty()){
                        b.view.showBanners(list)
                        b.view.showLoadError(LoadState.FETCHED)
                        b.view.showRefreshing()
                    }
                    else{
                        b.view.showLoadError(LoadState.EMPTY)
                    }
                }
            




            // The error is not passed on. onError always receives null after the trace is printed.
            8->{
                val t = p1 as Throwable
                val onError = target as (Any?)->Any?
                t.printStackTrace()
                onError(null)
            }
            




            // A public feed sets FETCHED, records one view and replaces feeds with this single
            // feed. A non-public feed only sets EMPTY and leaves feeds untouched.
            9->{
                    val feed = p1 as Feed
                    val b = target as FeedListPresenter
                    if (feed.isFeedPublic) {
                        b.setFeedState(LoadState.FETCHED)
                        b.feedViewsRecorder.recordViews(listOf(feed.id))
                        b.feeds = listOf(feed)
                        b.showFeeds()
                    } else {
                        b.setFeedState(LoadState.EMPTY)
                    }
                }
            




            10->{
                    val feed = p1 as Feed
                    val b = target as FeedEditPresenter
                    b.view.hideProgress()
                    b.view.onFeedCreated(feed)
                    // Posted after the view update, so subscribers receive the feed wrapped in
                    // FeedHolder once the view already shows it.
                    EventBus.getDefault().post(FeedHolder(feed))
                }
            




            11->{
                    val c = p1 as Count
                    val b = target as LordeRioApplicationsPresenter
                    b.selectedId = c.count
                    b.updateView()
                }




            12->{
                    val response = p1 as ClapAcknowledge
                    val b = target as ClapPresenter

                    // Only a null image with non-null empty text counts as no acknowledgement.
                    // Example: image null, text "" gives none. Image null, text null shows the
                    // acknowledgement.
                    if (response.image == null && response.text?.isEmpty() == true) {
                        b.view.showNoAcknowledge()
                    } else {
                        b.view.showAcknowledge()
                    }
                }




            // Here target is the Uri and p1 is the album whose cover URL is overwritten.
            13-> (p1 as EditingAlbum).coverUrl = (target as Uri).toString()




            // The song file fetch is subscribed and bound to the presenter. The toolbar action
            // changes only when both user and user id are non-null. showSong runs in every case.
            14->{
                    val song = p1 as Song
                    val presenter = target as PlayerPresenter
                    val loadMedia = OuterSingleWrapper.wrap(
                        MiddleSingleWrapper.wrap(
                            InnerSingleWrapper.wrap(presenter.apiManager.fetchSongFile(song.id))
                        )
                    )
                    loadMedia.subscribe(
                        TaggedConsumer(ResultDispatcher(presenter, 11), 18),
                        DispatchConsumer(ResponseMapperLambda(14), 18)
                    ).addTo(presenter)

                    val user = song.user
                    if (user != null) {
                        val userId = user.id
                        if (userId != null) {
                            if (presenter.currentUserManager.isCurrentUser(userId)) {
                                presenter.view.showToolbarAction()
                            } else {
                                presenter.view.hideToolbarAction()
                            }
                        }
                    }
                    presenter.view.showSong(song)
                }




            15->{
                    val user = p1 as User
                    val songsFragment = target as UserSongsFragment
                    val userProfileFragment = UserProfileFragment.newInstance(user)
                    songsFragment.addChildFragment(userProfileFragment)
                }




            // Replaces songs wholesale with this page's results, so items from earlier pages are
            // dropped.
            16->{
                    val p = p1 as Page<*>
                    val b = target as MyPlaylistsPresenter
                    b.songs.clear()
                    b.songs.addAll(p.results)
                    b.renderState()
                }




            17->{
                    val t = p1 as Throwable?
                    val b = target as SoldeDexPresenter
                    b.view.showVerifyError()
                }




            18-> (target as ClapCollectionAdapter.CardViewHolder).apply {
                // The bitmap may be null, which clears the cover. The outline is reapplied on
                // every call.
                val r = (p1 as Bitmap?)
                songCover.setImageBitmap(r)
                // Corner radius for the cover image
                val radius = DimensionUtil.applyDimension("Resources.getSystem()", 1, 6)
                songCover.setRoundedOutline(radius)
            }




            // The ids are not read. Any result, including null, marks the featured songs FETCHED.
            19->{
                    val songIds = p1 as List<*>?
                    val b = target as UserProfilePresenter
                    b.setFeatureSongState(LoadState.FETCHED)
                }




            else->{
                    // Ids outside 0..19 expect app.clap5.ClapPresenter, not the imported
                    // app.presenter5 one.
                    val t = p1 as Throwable?
                    val b = target as app.clap5.ClapPresenter
                    b.view.showError()
                    b.view.setEnabled(false)
                }




        }
        return Unit
    }
}
