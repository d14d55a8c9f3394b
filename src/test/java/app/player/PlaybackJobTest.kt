package app.player

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import app.fragmentbase.DiscoverFragment
import app.playerqueue.PlayerQueueFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ui.player.lyrics.PlayerLyricsFragment

/** Jobs 19, 20 and 22: a chart song plays through the media session; the player's buttons and its queue; synced lyrics following the position, through an unlike too. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PlaybackJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    private fun host() = PlaybackHost().also { host = it }

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    @Test
    fun aChartSongPlaysWithItsNotification() {
        val host = host()
        val controller = host.playChartSong("Neon Rain").second
        val start = controller.currentPosition
        waitFor { controller.currentPosition.takeIf { it > start } }
        // The stand-in's tone reached the audio output at its 8 kHz rate.
        assertTrue(synchronized(host.audio) { host.audio.filter { it.first == 8000 }.sumOf { it.second } } > 0)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = waitFor { notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.title")?.toString() == "Neon Rain" } }
        // Previous, play, next and like.
        val actions = shown.actions.map { it.title.toString() }
        assertTrue(actions.toString(), actions.size >= 4 && RuntimeEnvironment.getApplication().getString(R.string.multiplatform_plays_like) in actions)
    }

    @Test
    fun nextPreviousAndPlayDoWhatTheySay() {
        val host = host()
        val (home, controller) = host.playChartSong("Neon Rain")
        val songs = host.manager.songs.map { it.name }
        val at = songs.indexOf("Neon Rain")
        val player = host.swipeThePlayerUp(home)
        // The pause control at the player's top pauses the song that plays; Play resumes it.
        TestHost.tap(player.binding.moreButton)
        waitFor { controller.takeIf { !it.isPlaying } }
        // Paused, it has no mark and shows nothing, no blank button.
        waitFor { player.binding.moreButton.takeIf { it.icon == null } }
        player.binding.moreButton.run { assertEquals(0, Color.alpha(backgroundTintList!!.getColorForState(drawableState, 1))) }
        TestHost.tap(player.binding.playBtn)
        waitFor { host.playing(controller)?.takeIf { it == "Neon Rain" } }
        TestHost.tap(player.binding.playBtn)
        waitFor { controller.takeIf { !it.isPlaying } }
        assertEquals("Neon Rain", controller.currentMediaItem?.mediaMetadata?.title?.toString())
        TestHost.tap(player.binding.playBtn)
        waitFor { host.playing(controller)?.takeIf { it == "Neon Rain" } }
        assertTrue(songs.toString(), at + 1 < songs.size)
        TestHost.tap(player.binding.nextButton)
        waitFor { host.playing(controller)?.takeIf { it == songs[at + 1] } }
        TestHost.tap(player.binding.previousButton)
        waitFor { host.playing(controller)?.takeIf { it == "Neon Rain" } }
    }

    @Test
    fun theQueueSaysThatItDoesNotShuffle() {
        val host = host()
        val (home, _) = host.playChartSong("Neon Rain")
        val queue = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerQueueFragment>().firstOrNull()?.view }
        // The chart plays in its own order, and the queue's shuffle button says so.
        assertEquals(ShuffleMode.OFF, host.manager.shuffleMode)
        val shuffle = waitFor { queue.findViewById<MaterialButton>(R.id.shuffle_btn).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(home.getString(R.string.shuffle_off), shuffle)
    }

    @Test
    fun likingASongWhereNotificationsAreAllowedThenOpensNoSettings() {
        TestHost.signIn()
        val host = host()
        val (home, _) = host.playChartSong("Neon Rain")
        // Notifications not allowed yet: the like asks for them first, and the user agrees.
        val app = RuntimeEnvironment.getApplication()
        val prompt = TestHost.permissionPrompt(Manifest.permission.POST_NOTIFICATIONS)
        val player = host.swipeThePlayerUp(home)
        TestHost.tap(player.binding.likeButton)
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        // The system's prompt, where the user allows them.
        val request = waitFor { shadowOf(home).lastRequestedPermission }
        assertEquals(prompt.action, shadowOf(home).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The song is liked, and no settings page opens over the player.
        waitFor { player.binding.likeButton.takeIf { it.isChecked } }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theLyricsFollowThePosition() {
        TestHost.signIn()
        val host = host()
        // The song of the day, Harbour Lights (185 s), has its LRC lines at 10, 60 and 110 s.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = host.controller()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        waitFor { host.playing(controller)?.takeIf { it == "Harbour Lights" } }
        val player = host.swipeThePlayerUp(home)
        val lyrics = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerLyricsFragment>().firstOrNull { it.view != null } }
        val bar = player.binding.playerSeekbar
        assertTrue(bar.isShown && bar.width > 0)
        // A tap on the seek bar at the second given of the song's 185.
        fun seekTo(second: Int) {
            val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (second + 0.5f) / bar.max
            val t = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
            waitFor { controller.currentPosition.takeIf { it in second * 1000L..second * 1000L + 5_000 } }
        }
        seekTo(75)
        waitFor { lyrics.getCurrentLyricPosition().takeIf { it == 1 } }
        // Back before the second line, then on from 58 s past its 60 s.
        seekTo(20)
        waitFor { lyrics.getCurrentLyricPosition().takeIf { it == 0 } }
        seekTo(58)
        waitFor { lyrics.getCurrentLyricPosition().takeIf { it == 1 } }
        // Paused and played again, the seek bar follows the song as it plays on.
        TestHost.tap(player.binding.playBtn)
        waitFor { controller.takeIf { !it.isPlaying } }
        // Unliked while paused (the user likes it), the queue changes and the lyrics stay on their line.
        TestHost.tap(waitFor { player.binding.likeButton.takeIf { it.isChecked } })
        waitFor { player.binding.likeButton.takeIf { !it.isChecked } }
        TestHost.idle()
        assertEquals(1, lyrics.getCurrentLyricPosition())
        TestHost.tap(player.binding.playBtn)
        waitFor { bar.progress.takeIf { it >= 63 } }
    }
}
