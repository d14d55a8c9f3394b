/*
 * Keeps the player's lyrics view in step with playback. Each emission of the queue flow re-reads
 * the current song. LRC lyrics are parsed into parallel lists of times in seconds and text lines,
 * which the LyricsTracker holds; any other lyrics go to the view as plain text. Position events
 * from the EventBus then move the highlight, and line changes come back through onLineChanged,
 * which highlights and scrolls. onAttach registers for events and starts collecting, and onDetach
 * unregisters.
 */
package app.lyrics2

import app.core.LyricsTracker
import app.display.SongItem
import app.mvp.BasePresenter
import app.playback4.PlaybackQueue
import app.player.PlayerController
import app.player.PlayerProgressEvent
import app.support.UrlPatterns
import com.lorvinix.lorvinix.model.domain.Song
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.player.lyrics.PlayerLyricsView

class LyricsPresenter @Inject constructor(
    private val view: PlayerLyricsView,
    private val playbackManager: PlayerController,
    private val playerItemDataSource: PlaybackQueue
) : BasePresenter<PlayerLyricsView>(),
    LyricsContract{

    /**
     * Given this presenter, which is a LyricListener through LyricsContract.
     */
    private val lyricsSync = LyricsTracker(this)

    /** The last position the player posted, in seconds; it posts 0 when a new song starts. */
    private var lastPosition = 0L

    /**
     * Highlights the line at index and scrolls so that about five lines of context show past it in
     * the direction of travel. For example, with 30 items and rows 0 to 10 visible, the middle is
     * 5. Index 12 is below that middle, so the offset is +5 and the view scrolls to 17. Index 27
     * fails 27 + 5 <= 29, so the view scrolls to the last item, 29. Index 4 scrolls to 0.
     */
    override fun onLineChanged(index: Int) {
        // Skips all work when the view already shows this line, so a repeated report causes no
        // rescroll.
        if (index != view.getCurrentLyricPosition()) {
            view.highlightLine(index)
            val middlePosition =
                (view.getFirstVisibleItemPosition() + view.getLastVisibleItemPosition()) / 2
            val offset =
                if (middlePosition > index) {
                    -5 // scroll up
                } else {
                    5
                }

            // Near the end the target is clamped to the last item and near the start to the first.
            // In the last branch, index - 5 and index + 5 both stay within 0 to itemCount - 1.
            if (index + 5 > view.getItemCount() - 1) {
                view.scrollToLyric(view.getItemCount() - 1)
            } else if (index <= 5) {
                view.scrollToLyric(0)
            } else {
                view.scrollToLyric(index + offset)
            }
        }
    }

    /**
     * Does nothing when the controller has no current song.
     */
    override fun showCurrentSong() {
        playbackManager.currentSong?.let { currentSong ->
            view.onSongChanged(currentSong)
        }
    }

    override fun onAttach() {
        // Pairs with the unregister in onDetach, since EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
        // Each emission rebuilds the tracker from whatever song the controller reports as current,
        // not from the emitted value.
        playerItemDataSource.playerItemsFlow.onEach {
            playbackManager.currentSong?.let { currentSong ->
                // Parse LRC lyrics into timestamps (in seconds) and text lines
                val lyrics = currentSong.lyrics
                if (currentSong.isLyricLRC && !lyrics.isNullOrEmpty()) {
                    // Times and lines are built in two passes over the same trimmed lines with the
                    // same pattern, so entry i of each list comes from the same tagged line. Lines
                    // without a tag are dropped from both lists.
                    val timestamps = ArrayList<Double>()
                    for (line in lyrics.trim().split("\n")) {
                        val matcher = UrlPatterns.LRC_TIME_PATTERN.matcher(line)
                        if (matcher.find()) {
                            // The matched tag without its brackets, for example "01:23.45".
                            val time = matcher.group(0).replace("[", "").replace("]", "")
                            // The digits after "." are read as a decimal fraction of a second. For
                            // example, "01:23.45" gives 1 min, 23 s and 0.45 s, which is 83.45 seconds.
                            val date = SimpleDateFormat("mm:ss.SS").parse(time)
                            val calendar = GregorianCalendar()
                            calendar.time = date
                            // Only the MINUTE and SECOND fields are read, and the fraction is
                            // added from the text on the next lines. For example, "02:05.5" gives
                            // 120 + 5 = 125, plus 0.5, which is 125.5.
                            val minutesInSeconds = calendar.get(Calendar.MINUTE) * 60
                            val seconds = (calendar.get(Calendar.SECOND) + minutesInSeconds).toDouble()
                            timestamps.add(("0." + time.substringAfter('.')).toDouble() + seconds)
                        }
                    }
                    lyricsSync.timestamps = timestamps.toList()
                    val lines = ArrayList<String>()
                    for (line in lyrics.trim().split("\n")) {
                        val matcher = UrlPatterns.LRC_TIME_PATTERN.matcher(line)
                        if (matcher.find()) {
                            // Strip the time tag from the line
                            lines.add(line.replace(matcher.group(0), ""))
                        }
                    }
                    lyricsSync.lyricLines = lines.toList()
                    lyricsSync.isSynced = true
                } else {
                    // An unsynced song leaves the tracker with no data, which makes
                    // onPositionUpdatedEvent do nothing.
                    lyricsSync.timestamps = null
                    lyricsSync.lyricLines = null
                    lyricsSync.isSynced = false
                }
                if (lyricsSync.isSynced) {
                    // The line at the last posted position is highlighted straight away: the first
                    // line for a new song, which starts at 0, and the current one when the queue
                    // changes mid-song.
                    lyricsSync.currentIndex = lyricsSync.findIndex(lastPosition.toDouble())
                    lyricsSync.listener.onLineChanged(lyricsSync.currentIndex)
                }

                // Uses the same test as the parse above, so the LRC branch shows the lines just
                // stored; the one empty line is only the fallback for null.
                if (currentSong.isLyricLRC && !currentSong.lyrics.isNullOrEmpty()) {
                    // LRC: show the parsed lines
                    view.showLyrics(lyricsSync.lyricLines ?: listOf(""))
                } else {
                    // Plain text
                    view.loadLyrics(SongItem(currentSong)::getLyricsText)
                }

                view.releaseLyrics()
            }
        }.launchIn(scope)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    /**
     * EventBus calls this for each PlayerProgressEvent posted. The position in seconds is compared
     * directly with the parsed times.
     */
    @Subscribe
    fun onPositionUpdatedEvent(event: PlayerProgressEvent) {
        // Recorded even when the song is unsynced, so that the next queue emission can place the
        // highlight at the current position.
        lastPosition = event.position
        if (lyricsSync.isSynced) {
            val position = event.position
            val listener = lyricsSync.listener
            // A seek can jump any distance, so the line is looked up afresh from the new position
            // instead of stepped to, and then the tracker advances.
            if (event.seeking) {
                // Look up the line matching the new position
                lyricsSync.currentIndex = lyricsSync.findIndex(position.toDouble())
                listener.onLineChanged(lyricsSync.currentIndex)
                lyricsSync.advance()
            } else {
                val timestamps = lyricsSync.timestamps
                if (timestamps != null && position > timestamps[lyricsSync.currentIndex]) {
                    if (lyricsSync.currentIndex + 1 <= (lyricsSync.timestamps?.size ?: 0)) {
                        listener.onLineChanged(lyricsSync.currentIndex)
                        lyricsSync.advance()
                    }
                }
            }
        }
    }
}
