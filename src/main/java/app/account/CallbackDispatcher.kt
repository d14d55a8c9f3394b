/*
 * Routes one argument to one of many callback bodies chosen by an integer kind, and each body
 * casts the stored target and the argument to fixed types before acting on them. One class serves
 * as a plain (Any?) -> Any? function, so a caller builds one instance per target and kind and
 * invokes it later. Most branches update a presenter's view or a fragment and return Unit, while
 * kind 1 returns an HTTP response and kind 16 returns a Boolean. Kinds 5, 10 and 21 have no branch
 * and, like any other unlisted value, end in IllegalArgumentException.
 */
package app.account

import android.view.View
import app.account.ui.AlbumEditorFragment
import app.charts.ChartsFragment
import app.comment4.CommentItems
import app.core.EditingSong
import app.core.RegionFilter
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.lorderio.SongDetailFragment
import app.logging.AppLog
import app.merchandise2.MerchandiseFragment
import app.model.holder.FeedHolder
import app.playerqueue.PlayerQueueFragment
import app.playlist.PlayableListPresenter
import app.playlist.edit.PlaylistEditPresenter
import app.presenter2.ArtistProfilePresenter
import app.presenter2.ShufflePlayPresenter
import app.rx.transform.ChartPresenter
import songdetail.SongDetailPresenter
import songdetail.SongDetailView
import app.support.AppHelper
import app.support.ChartsGenre
import app.support.LoadState
import app.support.LocationAreaFinder
import app.support.VenueActivityRepository
import app.support.VenueActivitySyncJob
import app.weeklychart.WeeklyChartAdapter
import artist.profile.ArtistProfileState
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

// Runs the callback selected by [kind] against [target] with the received argument.
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch either returns or throws. Casts use unchecked as, so a target or argument of
     * the wrong type throws ClassCastException instead of falling through to another branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val e = arg as Throwable
                val self = target as BillingManager
                AppLog.debugAll("IAP Manager", e.toString(), null)
                // The listener is read into a local so the null check and the call see the same
                // value; with no listener the failure is only logged.
                val listener = self.listener
                if (listener != null) {
                    listener.onFailure(e)
                }
                return Unit
            }
            1 -> {
                val request = arg as Request
                val override = target as OkHttpClient
                // Runs the call synchronously on the calling thread and returns the Response; an
                // IOException from execute propagates to whoever invoked this function.
                return override.newCall(request).execute()
            }
            2 -> {
                val user = arg as User
                val self = target as ArtistProfilePresenter
                // A user without an artist profile still reaches the view: type, date and privacy
                // are all passed as null, and formState wraps a null profile.
                val artistProfile = user.artistProfile
                val artistType = if (artistProfile != null) artistProfile.artistType else null
                self.view.setArtistType(artistType)
                val formationDate =
                    if (artistProfile != null) artistProfile.formationDate else null
                val view = self.view
                view.setDate(formationDate)
                val dateDisplayMode =
                    if (artistProfile != null) artistProfile.showFormationDateType else null
                view.setPrivacy(dateDisplayMode)
                self.formState = ArtistProfileState(artistProfile)
                view.showContent()
                return Unit
            }
            3 -> {
                val songs = arg as List<Song>
                val self = target as ShufflePlayPresenter
                // An empty result shows a header with count 0 and the empty state and leaves
                // self.songs untouched, so any earlier list stays in memory.
                if (songs.isEmpty()) {
                    self.view.addShuffleHeader(0)
                    self.view.showEmpty()
                    return Unit
                }
                self.view.hideStates()
                val songList = self.songs
                // Clearing before addAll replaces the list instead of appending to it, so the
                // header count equals the new result size; for example, 12 songs give
                // addShuffleHeader(12).
                songList.clear()
                songList.addAll(songs)
                val view = self.view
                view.showSongs(songList)
                view.addShuffleHeader(songList.size)
                return Unit
            }
            4 -> {
                val weeklyCharts = arg as List<*>
                val self = target as ChartPresenter
                // The cast only checks that each element is a Pair; each pair becomes one chart
                // row carrying the song, its genre, year and week.
                val weeklyChartList = weeklyCharts.map { ChartDto ->
                    val pair = ChartDto as Pair<ChartsGenre, ChartSong>
                    val genre = pair.first
                    val chartSong = pair.second
                    WeeklyChartAdapter.WeeklyChart(chartSong.song, genre, chartSong.year, chartSong.week)
                }
                self.view.showWeeklyCharts(ArrayList(weeklyChartList))
                self.view.showGenreContent()
                return Unit
            }
            6 -> {
                val throwable = arg as Throwable
                val self = target as PlayableListPresenter
                // The error itself is ignored; the only effect of a failure is that the comment
                // section is hidden.
                self.view.setCommentSectionVisible(false)
                return Unit
            }
            7 -> {
                val page = arg as Page<Comment>
                val self = target as SongDetailPresenter
                self.view.setCommentSectionVisible(true)
                // loadReplies runs for every comment, including ones that mapNotNull later drops
                // because they have no user.
                self.setComments(page.results.mapNotNull { comment ->
                    self.loadReplies(comment)
                    val user = comment.user
                    if (user != null) {
                        val id = comment.id
                        val isLoggedIn = self.currentUserManager.isLoggedIn
                        // This compares the current user against the owner of the playable item,
                        // not against the comment, so it is the same for every comment in the
                        // page.
                        val isCurrentUser = self.currentUserManager.isCurrentUser(self.playableItem.user)
                        val isCommentOwner = self.currentUserManager.isCurrentUser(comment.user)
                        CommentItems.CommentItem(id, comment, isLoggedIn, isCurrentUser, isCommentOwner, null)
                    } else null
                })
                // The count comes from playableItem.commentCount, not from page.results.size, so
                // it can differ from the number of items shown.
                val commentCount = AppHelper.formatCount(self.playableItem.commentCount)
                val view = self.view
                view.bindCount(commentCount)
                view.hideCommentProgress()
                return Unit
            }
            8 -> {
                val timestampMillis = arg as Long?
                val self = target as AlbumEditorFragment
                // A null timestamp leaves the publish date unchanged.
                if (timestampMillis != null) {
                    val presenter = self.presenter
                    // Converts millis to a calendar date in the device's default zone. For
                    // example, 0 gives 1970-01-01 in UTC but 1969-12-31 in any zone behind UTC.
                    val instant = Instant.ofEpochMilli(timestampMillis)
                    val zone = ZoneId.systemDefault()
                    val localDate = instant.atZone(zone).toLocalDate()
                    presenter.onPublishDateChanged(localDate)
                }
                return Unit
            }
            9 -> {
                val song = arg as Song?
                val self = target as DiscoverPresenter
                // The load state becomes FETCHED even when no song came back; only a non-null song
                // is passed to showSong.
                self.view.setLoadState(LoadState.FETCHED)
                if (song != null) {
                    self.view.showSong(song)
                }
                return Unit
            }
            11 -> {
                val throwable = arg as Throwable
                val self = target as PlaylistEditPresenter
                // Buffering is turned off before the trace is printed, whatever the error was.
                self.editView.setBuffering(false)
                throwable.printStackTrace()
                return Unit
            }
            12 -> {
                val song = arg as EditingSong
                val cal = target as Calendar
                // getTime returns a new Date for the calendar's current moment, so later changes
                // to cal do not reach the song.
                song.publishDateTime = cal.getTime()
                return Unit
            }
            13 -> {
                val throwable = arg as Throwable
                val self = target as app.presenter4.VenueActivityPresenter
                // Only the refresh indicator is stopped; the error is not passed to the view.
                self.view.setRefreshing(false)
                return Unit
            }
            14 -> {
                val index = arg as Int
                val self = target as ChartsFragment
                self.presenter.loadInitialPage(index)
                return Unit
            }
            15 -> {
                val actionObject = arg as PollActionObject
                val feedItem = target as PollFeed
                val content = feedItem.content
                if (content != null) {
                    content.actionObject = actionObject
                }
                // The event is posted even when content is null, and in that case it carries the
                // feed item unchanged.
                EventBus.getDefault().post(FeedHolder(feedItem))
                return Unit
            }
            16 -> {
                val matchResult = arg as MatchResult
                val feedEditPresenter = target as FeedEditPresenter
                val urlValue = matchResult.value
                // Returns true only for URLs not yet in checkedUrls, so a filter that uses it
                // keeps only new matches.
                return !(feedEditPresenter.checkedUrls.contains(urlValue))
            }
            17 -> {
                val v = arg as View
                val self = target as SongDetailFragment
                (self.detailPresenter as SongDetailView).disableClapTooltip()
                return Unit
            }
            18 -> {
                val region = arg as RegionFilter
                val liveData = target as LocationAreaFinder
                // Replaces any earlier state with Found for the given region.
                liveData.state = LocationAreaFinder.LocationState.Found(region)
                return Unit
            }
            19 -> {
                val venueActivity = arg as VenueActivity
                val repository = target as VenueActivityRepository
                // launch returns at once, and the sync runs in the repository's application scope
                // without this callback waiting for it.
                repository.applicationCoroutineScope.launch { VenueActivitySyncJob(venueActivity, repository).sync() }
                return Unit
            }
            20 -> {
                val data = arg as MerchandiseUser
                val self = target as MerchandiseFragment
                self.openShopPage(data)
                return Unit
            }
            22 -> {
                val padding = arg as Int
                val self = target as PlayerQueueFragment
                val rootView = self.binding.rootView
                // Only the bottom padding changes. The other three sides are read back so they
                // keep their values; for example, an argument of 48 sets the bottom to 48 pixels.
                rootView.setPadding(
                    rootView.getPaddingLeft(),
                    rootView.getPaddingTop(),
                    rootView.getPaddingRight(),
                    padding
                )
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
