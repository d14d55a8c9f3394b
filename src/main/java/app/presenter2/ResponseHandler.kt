/*
 * Runs one small action on the captured target, picked by the id. The actions set an artist type
 * or a publish date on an object being edited, redraw notification settings before saving them, or
 * turn chart results into weekly chart rows. For errors, they hide progress and print the stack
 * trace.
 */
package app.presenter2

import app.album.ui.AlbumEditPresenter
import app.album.ui.AlbumSongsPresenter
import artist.profile.EditingArtistProfile
import app.core.ArtistType
import app.core.EditingSong
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.page.PagePresenter
import app.rx.transform.ChartPresenter
import app.support.ChartsGenre
import app.weeklychart.WeeklyChartAdapter
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import java.util.Calendar

/**
 * Shared callback: [id] selects the behaviour, [target] is the captured receiver.
 */
class ResponseHandler(val target: Any, val id: Int) : (Any?) -> Any? {
  /**
   * The id picks the branch and fixes the types expected for target and p1. Any id not listed
   * falls to the last branch, which needs an AlbumSongsPresenter. Every branch returns Unit.
   */
  override fun invoke(p1: Any?): Any? = when (this.id) {
      0 -> {
          val profile = p1 as EditingArtistProfile
          // The artist type is the target, and the profile arrives as p1.
          profile.artistType = target as ArtistType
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
          // Branch 2 redraws only the chart flag, but this branch pushes every flag of the setting
          // to the view before the save.
          presenter.view.setRecommend(setting.recommend)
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
          // The cast is unchecked, so an element of another type fails only when the map below
          // destructures it.
          val result = p1 as List<Pair<ChartsGenre, ChartSong>>
          val presenter = target as ChartPresenter
          val view = presenter.view
          // Each pair becomes one row in the same order, keeping the chart song's year and week.
          // Three pairs give three rows.
          val weeklyCharts = result.map { (genre, chartSong) ->
              WeeklyChartAdapter.WeeklyChart(chartSong.song, genre, chartSong.year, chartSong.week)
          }
          view.showWeeklyCharts(ArrayList(weeklyCharts))
          presenter.view.showGenreContent()
          Unit
      }
      8 -> {
          val song = p1 as EditingSong
          // Calendar.getTime returns a new Date, so later changes to the calendar do not reach the
          // song.
          song.publishDateTime = (target as Calendar).time
          Unit
      }
      9 -> {
          // Progress is hidden and the error is logged; nothing is rethrown.
          val t = p1 as Throwable
          (target as PagePresenter).view.hideProgress()
          t.printStackTrace()
          Unit
      }
      11 -> {
          (target as AlbumEditPresenter).view.setBuffering(false)
          Unit
      }
      else -> {
          // Every unlisted id, such as 1 or 5, lands here, so p1 must be a Throwable.
          val t = p1 as Throwable
          (target as AlbumSongsPresenter).view.hideProgress()
          t.printStackTrace()
          Unit
      }
    }
}
