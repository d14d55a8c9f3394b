package app.presenter2

import app.album.ui.AlbumEditPresenter
import app.album.ui.AlbumSongsPresenter
import artist.profile.EditingArtistProfile
import app.associate.AssociationEditPresenter
import app.broadcast.BroadcastPresenter
import app.clap.ThankLetterPresenter
import app.core.ArtistType
import app.core.EditingSong
import app.detail.DetailPresenter
import app.error.ErrorPresenter
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.page.PagePresenter
import app.pager.Paginator
import app.rx.transform.ChartPresenter
import app.support.ChartGenre
import app.support.LoadState
import app.supporter.SupporterListPresenter
import app.userprofile.UserListFragment
import app.weeklychart.WeeklyChartAdapter
import com.lorvinix.lorvinix.model.domain.Association
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.util.Calendar

/**
 * Shared callback: [id] selects the behaviour, [target] is the captured receiver.
 */
class ResponseHandler(val target: Any, val id: Int) : (Any?) -> Any? {
  /**
   * The id picks the branch and fixes the types expected for target and p1. Any id not listed
   * falls to the last branch, which needs a SupporterListPresenter. Every branch returns Unit.
   */
  override fun invoke(p1: Any?): Any? = when (this.id) {
      0 -> {
          val profile = p1 as EditingArtistProfile
          profile.artistType = target as ArtistType
          Unit
      }
      1 -> {
          val association = p1 as Association
          val presenter = target as AssociationEditPresenter
          presenter.association = association
          presenter.view.setAssociationName(association?.name)
          Unit
      }
      2 -> {
          val setting = p1 as NotificationSetting
          val presenter = target as NotificationSettingsPresenter
          presenter.view.setChart(setting.chart)
          presenter.saveNotificationSetting(setting)
          Unit
      }
      3 -> {
          val setting = p1 as NotificationSetting
          val presenter = target as PushNotificationSettingsPresenter
          presenter.view.setRecommend(setting.recommend)
          // Every flag is pushed to the view before the whole setting is saved.
          val view = presenter.view
          view.setChart(setting.chart)
          view.setPlayCount(setting.playCount)
          view.setVenueActivityTagged(setting.venueActivityTagged)
          view.setPublish(setting.publish)
          view.setPublishFeed(setting.publishFeed)
          view.setVenueActivityInterested(setting.venueActivityInterested)
          view.setFollow(setting.follow)
          view.setCommentLike(setting.commentLike)
          view.setReplyComment(setting.replyComment)
          view.setVenueactivityInteractive(setting.venueactivityInteractive)
          view.setArtistOpensLorderio(setting.artistOpensLorderio)
          view.setArtistPublishedMerchandise(setting.artistPublishedMerchandise)
          presenter.savePushNotificationSettings(setting)
          Unit
      }
      4 -> {
          val result = p1 as List<Pair<ChartGenre, ChartSong>>
          val presenter = target as ChartPresenter
          val view = presenter.view
          // Each genre and chart-song pair becomes one WeeklyChart, keeping the song's year and
          // week.
          val weeklyCharts = result.map { (genre, chartSong) ->
              WeeklyChartAdapter.WeeklyChart(chartSong.song, genre, chartSong.year, chartSong.week)
          }
          view.showWeeklyCharts(weeklyCharts)
          presenter.view.showGenreContent()
          Unit
      }
      5 -> {
          val acknowledge = p1 as ClapAcknowledge
          val presenter = target as ThankLetterPresenter
          presenter.view.setLoading(false)
          presenter.view.showAcknowledge(acknowledge)
          // The event is posted only after the view has been updated.
          EventBus.getDefault().post(ThankLetterPresenter.AcknowledgeEvent())
          Unit
      }
      6 -> {
          val t = p1 as Throwable
          val presenter = target as DetailPresenter
          // Only HTTP errors change the view. Both 403 and 404 show not-found; any other code
          // hides progress and shows the error.
          if (t is HttpException) {
              val code = t.code()
              if (code != 403 && code != 404) {
                  presenter.view.setProgressVisible(false)
                  presenter.view.setErrorVisible(true)
              } else {
                  presenter.view.showNotFound()
              }
          }
          Unit
      }
      7 -> {
          (target as Paginator).isRefreshing = false
          Unit
      }
      8 -> {
          val song = p1 as EditingSong
          // The calendar's time is read when this runs, not when the handler was created.
          song.date = (target as Calendar).time
          Unit
      }
      9 -> {
          val t = p1 as Throwable
          (target as PagePresenter).view.hideProgress()
          t.printStackTrace()
          Unit
      }
      10 -> {
          val user = p1 as User
          (target as UserListFragment).openUserProfile(user)
          Unit
      }
      11 -> {
          (target as AlbumEditPresenter).playbackManager.setBuffering(false)
          Unit
      }
      12 -> {
          val t = p1 as Throwable
          (target as AlbumSongsPresenter).view.hideProgress()
          t.printStackTrace()
          Unit
      }
      13 -> {
          val page = p1 as Page<Broadcast>
          val presenter = target as BroadcastPresenter
          // Only the first broadcast on the page is kept. An empty page gives a null broadcast and
          // the EMPTY state.
          val broadcast = page.results.firstOrNull()
          presenter.broadcast = broadcast
          presenter.broadcastState = if (broadcast == null) LoadState.EMPTY else LoadState.FETCHED
          presenter.render()
          Unit
      }
      14 -> {
          (target as ErrorPresenter).view.showError()
          Unit
      }
      else -> {
          val presenter = target as SupporterListPresenter
          val state = LoadState.ERROR
          // The state is set on the presenter and the view before render. The items are cleared
          // only after render.
          presenter.state = state
          presenter.view.setState(state)
          presenter.render()
          presenter.items.value = emptyList()
          Unit
      }
    }
}
