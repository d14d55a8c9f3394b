package app.player

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.charts.ChartsFragment
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.player.PlaybackService
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.annotation.LooperMode
import ui.player.lyrics.PlayerLyricsFragment

/** Job 19: a chart song plays through the media session, with its notification. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaybackJobTest : StandInTest() {

    private var service: ServiceController<PlaybackService>? = null

    /** The bytes of audio that reached the audio output, at their sample rate. */
    private val audio = mutableListOf<Pair<Int, Int>>()

    /**
     * Robolectric's audio track takes any write at once; this output takes the audio at its own
     * rate, as a speaker does, so a song lasts as long as it sounds.
     */
    private val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, format ->
        synchronized(audio) { audio += format.sampleRate to data.size }
        Thread.sleep(1000L * data.size / (format.sampleRate * format.channelCount * 2))
    }

    /**
     * Robolectric starts no service for a bind: PlaybackService is created as the system creates
     * it, and binding its session intent reaches it.
     */
    private fun hostThePlaybackService() {
        val app = RuntimeEnvironment.getApplication()
        val hosted = Robolectric.buildService(PlaybackService::class.java).create().also { service = it }
        val binder = hosted.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        ShadowAudioTrack.addAudioDataListener(speaker)
    }

    /** The service goes as the system stops it; its media session is released with it. */
    @After
    fun stopThePlaybackService() {
        ShadowAudioTrack.removeAudioDataListener(speaker)
        service?.destroy()
    }

    /** The media controller that the app's player drives, once connected. */
    private fun controller(): MediaController = waitFor {
        val manager = (RuntimeEnvironment.getApplication() as SVApplication).playbackManager as PlaybackManager
        ((manager.playbackController as PlaybackController).player as MediaPlayerEngine).mediaController
    }

    /** Hosts the service, opens Home and taps the Charts song [name] until it sounds; gives Home and the controller. */
    private fun playChartSong(name: String): Pair<HomeActivity, MediaController> {
        hostThePlaybackService()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = controller()
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationCharts))
        val list = TestHost.screen<ChartsFragment>(home).requireView().findViewById<RecyclerView>(R.id.chartsRealtimeList)
        // Recorded as they happen: a song may end before a poll would see it play.
        val played = mutableListOf<String>()
        controller.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && controller.playbackState == Player.STATE_READY) played += controller.currentMediaItem?.mediaMetadata?.title.toString()
            }
        })
        TestHost.tap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } })
        waitFor { played.takeIf { name in it } }
        return home to controller
    }

    @Test
    fun aChartSongPlaysWithItsNotification() {
        val controller = playChartSong("Neon Rain").second
        val start = controller.currentPosition
        waitFor { controller.currentPosition.takeIf { it > start } }
        // The stand-in's tone reached the audio output at its 8 kHz rate.
        assertTrue(synchronized(audio) { audio.filter { it.first == 8000 }.sumOf { it.second } } > 0)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = waitFor { shadowOf(notifications).allNotifications.firstOrNull { it.extras.getCharSequence("android.title")?.toString() == "Neon Rain" } }
        // Previous, play, next and like.
        val actions = shown.actions.map { it.title.toString() }
        assertTrue(actions.toString(), actions.size >= 4)
    }
}
