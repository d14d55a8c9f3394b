package app.presenter2

import app.account.ui.SearchArtistsDialog
import artist.profile.EditingArtistProfile
import app.comment.CommentListPresenter
import app.comment4.CommentItems
import app.core.ApiClient
import app.core.ErrorToNullFunction
import app.core.ResponseSingleMapper
import app.dalvetia.LordeRioApplicationPresenter
import app.listing.ListingPresenter
import app.mapping.FollowingResultMapper
import app.merch3.MerchandiseSelectSheet
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist.edit.PlaylistEditPresenter
import app.playlist7.FentaNiaPresenter
import app.presenter4.VenueActivityPresenter
import app.refresh.RefreshPresenter
import app.section.SectionPresenter
import app.state.StatePresenter
import app.status.StatusPresenter
import app.support.AppHelper
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._FollowingUser
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Shared callback: [id] selects the behaviour, [target] is the captured receiver.
 */
class ActionHandler(val target: Any, val id: Int) : (Any?) -> Any? {
  /**
   * The id picks the branch and fixes the types expected for target and p1; a mismatch fails with
   * ClassCastException. Any id not listed falls to the last branch, which needs a StatusPresenter.
   * Every branch returns Unit except 10, which returns a Single, and 12.
   */
  override fun invoke(p1: Any?): Any? = when (this.id) {
      0 -> {
          val profile = p1 as EditingArtistProfile
          profile.date = target as LocalDate
          Unit
      }
      1 -> {
          (target as FeedPresenter).view.showLoading()
          Unit
      }
      2 -> {
          val setting = p1 as NotificationSetting
          val presenter = target as NotificationSettingsPresenter
          presenter.view.setRecommend(setting.recommend)
          presenter.saveNotificationSetting(setting)
          Unit
      }
      3 -> {
          val setting = p1 as NotificationSetting
          val presenter = target as PushNotificationSettingsPresenter
          presenter.view.setVenueActivityTagged(setting.venueActivityTagged)
          presenter.savePushNotificationSettings(setting)
          Unit
      }
      4 -> {
          val page = p1 as Page<Comment>
          val presenter = target as CommentListPresenter
          // Load-more is re-enabled as soon as a page arrives, before the items are built.
          presenter.view.setLoadMoreEnabled(true)
          val items = ArrayList<CommentItems.Item>()
          for (comment in page.results) {
              // Every comment on the page is registered, including ones with no user that are left
              // out of the list below.
              presenter.registerComment(comment)
              // Comments without a user are dropped. The two isCurrentUser checks mark whether the
              // viewer owns the commented target and whether they wrote the comment.
              val item = if (comment.user != null) {
                  val currentUserManager = presenter.currentUserManager
                  CommentItems.Item(
                    comment.id,
                    comment,
                    currentUserManager.isLoggedIn(),
                    currentUserManager.isCurrentUser(presenter.getCommentTarget().user),
                    currentUserManager.isCurrentUser(comment.user),
                    null
                  )
              } else {
                  null
              }
              if (item != null) {
                  items.add(item)
              }
          }
          // The count shown comes from the comment target, not from the number of items on this
          // page.
          presenter.setCommentItems(items)
          val countText = AppHelper.formatCount(presenter.getCommentTarget().commentCount)
          val view = presenter.view
          view.setCommentCount(countText)
          view.hideProgress()
          Unit
      }
      5 -> {
          (target as RefreshPresenter).view.loadingIndicator().hide()
          Unit
      }
      6 -> {
          val user = p1 as User
          val dialog = target as SearchArtistsDialog
          dialog.listener.onArtistSelected(user)
          dialog.dismiss()
          Unit
      }
      7 -> {
          val presenter = target as PlaylistEditPresenter
          val currentUserManager = presenter.currentUserManager
          // Lowers the stored playlist count by one, e.g. 4 becomes 3, before the playlist is
          // marked disabled.
          currentUserManager.updateProfileField(
            PlaylistEditPresenter.PlaylistsCountProperty,
            (currentUserManager.getCurrentUser()?.profile?.playlistsCount ?: 0) - 1
          )
          val bus = EventBus.getDefault()
          val item = presenter.item
          // The item is disabled before the update event is posted, so subscribers see it as
          // disabled.
          item.enable = false
          bus.post(Playlist.PlaylistUpdatedEvent(item))
          val playbackManager = presenter.playbackManager
          playbackManager.setBuffering(false)
          val playlist = presenter.playlist
          playlist.enable = false
          playbackManager.showPlayableItem(playlist)
          Unit
      }
      8 -> {
          val page = p1 as Page<*>
          val presenter = target as VenueActivityPresenter
          presenter.view.showRalnoVex(page.results)
          presenter.view.setRefreshing(false)
          Unit
      }
      9 -> {
          val application = p1 as LordeRioApplication
          val presenter = target as LordeRioApplicationPresenter
          // The store runs in the presenter's scope without being awaited; the field and view
          // update right away.
          presenter.scope.launch { presenter.storeApplication(application) }
          presenter.application = application
          presenter.view.showApplication(application)
          Unit
      }
      10 -> {
          val response = p1 as Response<*>
          val apiManager = target as ApiClient
          val single: Single<*>
          // A failed response is rewrapped as an error Response with the same code, so the caller
          // still gets a Single.
          if (!response.isSuccessful) {
              single = Single.just(Response.error<Any>(response.code(), response.errorBody()!!))
          } else {
              val following = (response.body() as _Page<_FollowingUser>?)?.results?.map { FollowingUser.from(it) } ?: emptyList()
              val ids = following.map { it.user.id }
              // With no followed users there is nothing to look up, so the page is wrapped
              // directly and no follow-status request is made.
              if (ids.isEmpty()) {
                  single = Single.just(Response.success(Page(response.body() as _Page<_FollowingUser>, following)))
              } else {
                  single = apiManager.fetchFollowStatus(ids)
                    .onErrorReturn(ErrorToNullFunction())
                    .map(ResponseSingleMapper(5, FollowingResultMapper(following, response, 2)))
              }
          }
          // The Single is returned rather than subscribed here; the caller decides when it runs.
          single
      }
      11 -> {
          (target as SectionPresenter).render()
          Unit
      }
      13 -> {
          val merchandise = p1 as Merchandise
          val sheet = target as MerchandiseSelectSheet
          sheet.listener?.onMerchandiseSelected(merchandise)
          sheet.dismiss()
          Unit
      }
      14 -> {
          val section = p1 as FentaNia
          val presenter = target as FentaNiaPresenter
          presenter.view.showSection(section, presenter.playlists)
          Unit
      }
      15 -> {
          (target as ListingPresenter).view.onListLoaded()
          Unit
      }
      16 -> {
          (target as StatePresenter).setState(LoadState.ERROR)
          Unit
      }
      else -> {
          (target as StatusPresenter).view.setState(LoadState.ERROR)
          Unit
      }
    }
}
