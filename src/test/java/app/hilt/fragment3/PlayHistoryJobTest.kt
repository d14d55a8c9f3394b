package app.hilt.fragment3

import android.view.View
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import app.ui.actions.LibraryFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 25: a song the signed-in user played shows in their play history, opened from the Library tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PlayHistoryJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    @Test
    fun aPlayedSongIsInTheHistory() {
        TestHost.signIn()
        val host = PlaybackHost().also { host = it }
        // The player records the play at the API as it starts.
        val home = host.playChartSong("Late Tram").first
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationLibrary))
        TestHost.tap(TestHost.screen<LibraryFragment>(home).binding.footer.buttonSix)
        val history = TestHost.screen<PlayHistoryFragment>(home).requireView()
        waitFor { texts(history).firstOrNull { it == "Late Tram" } }
    }
}
