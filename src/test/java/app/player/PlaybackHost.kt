package app.player

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.charts.ChartsFragment
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.player.PlaybackService
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack

/**
 * PlaybackService hosted for a test that plays: Robolectric starts no service for a bind, so the
 * service is created as the system creates it and binding its session intent reaches it. The audio
 * that reaches the output is recorded; a test that plays runs with [SpeakerAudioTrack] as its audio
 * output. The user has allowed notifications. [stop] ends the service as the system stops it.
 */
class PlaybackHost {

    /** The bytes of audio that reached the audio output, at their sample rate. */
    val audio = mutableListOf<Pair<Int, Int>>()

    private val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, format ->
        synchronized(audio) { audio += format.sampleRate to data.size }
    }

    val service: ServiceController<PlaybackService> = Robolectric.buildService(PlaybackService::class.java).create()

    init {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val binder = service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        ShadowAudioTrack.addAudioDataListener(speaker)
    }

    /** The service goes as the system stops it; its media session is released with it. */
    fun stop() {
        ShadowAudioTrack.removeAudioDataListener(speaker)
        service.destroy()
    }

    /** The app's player. */
    val manager get() = (RuntimeEnvironment.getApplication() as SVApplication).playbackManager as PlaybackManager

    /** The media controller that the app's player drives, once connected. */
    fun controller(): MediaController = waitFor {
        ((manager.playbackController as PlaybackController).player as MediaPlayerEngine).mediaController
    }

    /** The title of the item that the media session plays now, as its controller sees it. */
    fun playing(controller: MediaController) =
        controller.currentMediaItem?.mediaMetadata?.title?.toString()?.takeIf { controller.isPlaying && controller.playbackState == Player.STATE_READY }

    /** Opens Home and taps the Charts song [name] until it sounds; gives Home and the controller. */
    fun playChartSong(name: String): Pair<HomeActivity, MediaController> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = controller()
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationCharts))
        val list = TestHost.screen<ChartsFragment>(home).requireView().findViewById<RecyclerView>(R.id.chartsRealtimeList)
        TestHost.tap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } })
        waitFor { playing(controller)?.takeIf { it == name } }
        return home to controller
    }

    companion object {
        /** Waits for Home's player panel to come to [state] (Robolectric draws no frames; the panel slides in its computeScroll, so each wait step draws the window). */
        fun settle(home: HomeActivity, state: PanelState) {
            val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
            waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == state } }
        }
    }

    /** Swipes the player panel up from its mini bar, as a user opens the player; gives the player's panel. */
    fun swipeThePlayerUp(home: HomeActivity): PlayerControlPanelFragment {
        val panel = home.binding.slidingPanel
        settle(home, PanelState.COLLAPSED)
        val x = panel.width / 2f
        val from = panel.height - 10f
        val t = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from - i * from / 10, 0))
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 0f, 0))
        settle(home, PanelState.EXPANDED)
        return waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
    }
}
