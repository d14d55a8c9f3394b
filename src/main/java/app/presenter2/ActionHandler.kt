/*
 * Runs one small UI action on target, picked by the id. Both are fixed at construction, so each
 * instance serves one purpose. The actions copy a date into an edited artist profile, redraw one
 * notification flag and then save the setting, pass a picked user or merchandise item to an
 * optional listener before closing the dialog or sheet, disable a playlist, fill hot gigs, show a
 * section, or turn a following-users response into a Single.
 */
package app.presenter2

import app.account.ui.SearchArtistsDialog
import artist.profile.EditingArtistProfile
import app.core.ApiClient
import app.core.ErrorToNullFunction
import app.core.ResponseSingleMapper
import app.mapping.FollowingResultMapper
import app.merch3.MerchandiseSelectSheet
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist.edit.PlaylistEditPresenter
import com.lorvinix.lorvinix.model.domain.Profile
import app.playlist7.FentaNiaPresenter
import app.presenter4.VenueActivityPresenter
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._FollowingUser
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Shared callback: [id] selects the behaviour, [target] is the captured receiver.
 */
class ActionHandler(val target: Any, val id: Int) : (Any?) -> Any? {
  /**
   * The id picks the branch and fixes the types expected for target and p1; a mismatch fails with
   * ClassCastException. Any id not listed throws IllegalArgumentException.
   * Every branch returns Unit except 10, which returns a Single, and 12.
   */
  override fun invoke(p1: Any?): Any? = when (this.id) {
      0 -> {
          val profile = p1 as EditingArtistProfile
          // Here target is the date and p1 is the profile being edited.
          profile.formationDate = target as LocalDate
          Unit
      }
      2 -> {
          val setting = p1 as NotificationSetting
          val presenter = target as NotificationSettingsPresenter
          // Only the recommend flag is redrawn, but the whole setting is saved.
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
      6 -> {
          val user = p1 as User
          val dialog = target as SearchArtistsDialog
          // The listener is optional. The user is handed over first, and the dialog closes whether
          // or not a listener is set.
          dialog.listener?.onUserSelected(user)
          dialog.dismiss()
          Unit
      }
      7 -> {
          val presenter = target as PlaylistEditPresenter
          val currentUserManager = presenter.currentUserManager
          // p1 is ignored. The stored count drops by one, so 5 becomes 4. With no current user or
          // profile, it is written as -1.
          currentUserManager.updateProfileField(
            Profile::playlistsCount,
            (currentUserManager.getCurrentUser()?.profile?.playlistsCount ?: 0) - 1
          )
          val bus = EventBus.getDefault()
          val item = presenter.getItem()
          // The item is flagged disabled before the event is posted, so subscribers see the new
          // state.
          item.enable = false
          bus.post(Playlist.PlaylistUpdatedEvent(item))
          val playbackManager = presenter.getView()
          playbackManager.setBuffering(false)
          val playlist = presenter.playlist
          playlist.enable = false
          playbackManager.showPlayableItem(playlist)
          Unit
      }
      8 -> {
          // The results are cast to a list of VenueActivity without a check, so a wrong element
          // type fails only where the view reads the items.
          val page = p1 as Page<*>
          val presenter = target as VenueActivityPresenter
          // The loaded page fills the hot gigs, whose progress then goes.
          @Suppress("UNCHECKED_CAST")
          presenter.view.showHotGigs(page.results as List<VenueActivity>)
          presenter.view.setHotRalnoVexLoading(false)
          presenter.view.setRefreshing(false)
          Unit
      }
      10 -> {
          val response = p1 as Response<*>
          val apiManager = target as ApiClient
          val single: Single<*>
          // A failed response becomes a Single of an error response with the same code and error
          // body, so callers get one stream type either way.
          if (!response.isSuccessful) {
              single = Single.just(Response.error<Any>(response.code(), response.errorBody()!!))
          } else {
              // A null body or null results list yields an empty list.
              val following = (response.body() as _Page<_FollowingUser>?)?.results?.map { FollowingUser.from(it) } ?: emptyList()
              val ids = following.map { it.user.id }
              // With no users there is nothing to look up, so the page is wrapped at once without
              // a network call.
              if (ids.isEmpty()) {
                  single = Single.just(Response.success(Page(response.body() as _Page<_FollowingUser>, following)))
              } else {
                  // Follow status for all ids is fetched in one call. onErrorReturn replaces a
                  // failure with the value from ErrorToNullFunction, and the mapper combines the
                  // result with the following list and the original response.
                  single = (apiManager.fetchFollowStatus(ArrayList(ids)) as Single<Any?>)
                    .onErrorReturn(ErrorToNullFunction())
                    .map(ResponseSingleMapper<Any?, Any>(5, FollowingResultMapper(following, response, 2)))
              }
          }
          single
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
          // The section comes from p1, and the items are the presenter's current list.
          presenter.view.showSection(section, presenter.items)
          Unit
      }
      // Ids that no caller builds (4, 5, 11, 15, 16 and the old fallback) are gone with the
      // presenters they served.
      else -> throw IllegalArgumentException("ActionHandler: no branch for id $id")
    }
}
