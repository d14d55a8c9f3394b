/*
 * Routes one shared callback signature to many presenter and fragment actions. The id given to the
 * constructor picks a branch of invoke. That branch casts target and the argument to the types it
 * expects and calls into them. Nothing is kept between calls except target and id, so each
 * instance acts as one fixed callback. A value of the wrong type fails its cast when the callback
 * runs, and an id with no branch does nothing and returns Unit.
 */
package app.presenter2

import android.net.Uri
import app.album.ui.PlayerPresenter
import app.comment.ResponseMapperLambda
import app.core.EditingAlbum
import app.core.InnerSingleWrapper
import app.core.MiddleSingleWrapper
import app.core.OuterSingleWrapper
import app.feed.DiscoverPresenter
import app.dalvetia.LordeRioApplicationsPresenter
import app.lifecycle.addTo
import app.merchandise3.UserProfilePresenter
import app.notification.NotificationSettingsPresenter
import app.notification.TaggedConsumer
import app.ui.EditPlaylistFragment
import songdetail.SongDetailPresenter
import app.songs.UserSongsFragment
import app.support.LoadState
import app.ui.DispatchConsumer
import app.ui.EditSongFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import playlist.picker.MyPlaylistsPresenter

/**
 * Shared callback whose behaviour is selected by [id]; most branches return [Unit],
 * the combining branch returns a Boolean.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val id: Int): Function1<Any?, Any?> {

    /**
     * Every branch except 6 falls through to the final return of Unit. Branch 6 returns its
     * Boolean early, so the result type depends on id.
     */
    override fun invoke(p1: Any?): Any? {
        when(id) {
            
            0->{
                    val feed = p1 as Feed
                    val b = target as CriticReviewPresenter
                    // The received feed goes straight to the review view and is not stored on the
                    // presenter.
                    b.view.showReviewFeed(feed)
                }
            




            // The error value is ignored. The upload's loading ends and the image type is reset to
            // NONE.
            1->{
                    val t = p1 as Throwable?
                    val coverImagePresenter = (target as CoverImagePresenter)
                    coverImagePresenter.view.hideLoading()
                    coverImagePresenter.imageType = CoverImagePresenter.ImageType.NONE
                }
            




            2-> {
                val name = p1 as CharSequence?
                (target as EditPlaylistFragment).presenter.setName(name.toString())
            }
            




            3-> {
                val timeInMills = p1 as Long?
                val editSongFragment = (target as EditSongFragment)

                // A null time is skipped, so the publish date keeps its earlier value.
                if (timeInMills != null) {
                    editSongFragment.presenter.setPublishDate(timeInMills)
                }
            }
            




            4->{
                    val setting = p1 as NotificationSetting
                    val b = target as NotificationSettingsPresenter
                    // The view shows the new publish-feed choice before the presenter saves the
                    // setting.
                    b.view.setPublishFeed(setting.publishFeed)
                    b.saveNotificationSetting(setting)
                }
            




            6->{
                    // True only when both subjects currently hold true
                    val b = target as SongDetailPresenter
                    // A subject holding null compares unequal to true and counts as false. For
                    // example, true and null gives false.
                    return b.clapEnabledSubject.value == true && b.reloadSubject.value == true
                }
            




            7->{
                    val list = p1 as List<Banner>
                    val b = target as DiscoverPresenter
                    // For an empty list only the EMPTY status is set, and neither showBanners nor
                    // showRefreshing is called.
                    if(!list.isEmpty()){
                        b.view.showBanners(list)
                        b.view.showBannerStatus(LoadState.FETCHED)
                        b.view.showRefreshing()
                    }
                    else{
                        b.view.showBannerStatus(LoadState.EMPTY)
                    }
                }
            




            8->{
                val t = p1 as Throwable
                // Here target is itself the callback. The error is printed and then replaced by
                // null, so the callback only learns that a failure happened.
                val onError = target as (Any?)->Any?
                t.printStackTrace()
                onError(null)
            }
            




            11->{
                    val c = p1 as Count
                    val b = target as LordeRioApplicationsPresenter
                    // The count becomes the selected id before updateView runs, so the refresh
                    // reads the new value.
                    b.selectedId = c.count
                    b.updateView()
                }




            // The roles are reversed here: target is the Uri and p1 is the album, whose coverUrl
            // becomes the Uri's string form.
            13-> (p1 as EditingAlbum).coverUrl = (target as Uri).toString()




            14->{
                    val song = p1 as Song
                    val presenter = target as PlayerPresenter
                    // The song file request is wrapped three times, with the outer wrapper applied
                    // last. The result is subscribed below.
                    val loadMedia = OuterSingleWrapper.wrap(
                        MiddleSingleWrapper.wrap(
                            InnerSingleWrapper.wrap(presenter.apiManager.fetchSongFile(song.id))
                        )
                    )
                    // Success goes to a ResultDispatcher with id 11 and errors to a
                    // ResponseMapperLambda with id 14, both with tag 18. The subscription is tied
                    // to the presenter through addTo.
                    loadMedia.subscribe(
                        TaggedConsumer(ResultDispatcher(presenter, 11), 18),
                        DispatchConsumer(ResponseMapperLambda(14), 18)
                    ).addTo(presenter)

                    val user = song.user
                    if (user != null) {
                        val userId = user.id
                        if (userId != null) {
                            // The toolbar action is shown only when the song's owner is the
                            // current user and hidden for any other owner. A missing user or user
                            // id leaves it unchanged.
                            if (presenter.currentUserManager.isCurrentUserId(userId)) {
                                presenter.view.showToolbarAction()
                            } else {
                                presenter.view.hideToolbarAction()
                            }
                        }
                    }
                    // The song is shown whatever the outcome of the owner checks above.
                    presenter.view.showSong(song)
                }




            15->{
                    val user = p1 as User
                    val songsFragment = target as UserSongsFragment
                    val userProfileFragment = UserProfileFragment.newInstance(user)
                    // The profile fragment is added as a child of the songs fragment and does not
                    // replace it.
                    songsFragment.addChildFragment(userProfileFragment)
                }




            16->{
                    val p = p1 as Page<PlayableItem>
                    val b = target as MyPlaylistsPresenter
                    // Clearing first makes the list hold only this page's results when renderState
                    // runs, so pages are not appended.
                    b.songs.clear()
                    b.songs.addAll(p.results)
                    b.renderState()
                }




            19->{
                    val songIds = p1 as List<*>?
                    val b = target as UserProfilePresenter
                    // The delivered ids are not read. Any result, including null, marks the
                    // feature songs as fetched.
                    b.updateFeatureSongState(LoadState.FETCHED)
                }




        }
        return Unit
    }
}
