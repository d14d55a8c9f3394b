package app.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 21: with radio mode on (its default), a single song played is followed by a related song
 * from the API, and the songs play in the order that the queue shows; a queue row's like button
 * tells a liked song.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class RadioModeJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    @Test
    fun aSingleSongPlayedIsFollowedByARelatedSong() {
        // Signed in as demo, who likes Harbour Lights.
        TestHost.signIn()
        val host = PlaybackHost().also { host = it }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = host.controller()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        val queue = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerQueueFragment>().firstOrNull()?.view }
        // Robolectric draws no frames; each wait step draws the window so the queue lays its rows out.
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        // Paper Boats shares the genre of Harbour Lights, so the radio picks it first.
        waitFor { home.window.decorView.draw(Canvas(frame)); texts(queue).takeIf { "Harbour Lights" in it && "Paper Boats" in it } }
        waitFor { host.playing(controller)?.takeIf { it == "Harbour Lights" } }
        // The player swiped up, then across to its queue, the page left of the player's.
        val player = host.swipeThePlayerUp(home)
        val pager = home.binding.toolbar.content.viewPager
        val y = pager.height / 2f
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.width * 0.1f, y, 0))
        for (i in 1..10) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, pager.width * (0.1f + i * 0.08f), y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, pager.width * 0.9f, y, 0))
        val list = queue.findViewById<RecyclerView>(R.id.queue_list_recycler_view)
        val row = waitFor {
            home.window.decorView.draw(Canvas(frame))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Paper Boats" in texts(it) && it.isShown && it.globalVisible() }
        }
        // The liked song's row says so with its like button, which unlikes it, as the player's does.
        val liked = (0 until list.childCount).map { list.getChildAt(it) }.first { "Harbour Lights" in texts(it) }.findViewById<MaterialButton>(R.id.playerQueueButton)
        assertTrue(liked.isChecked && liked.text.toString() == home.getString(R.string.lorvinix_like_label))
        TestHost.tap(liked)
        waitFor { player.binding.likeButton.takeIf { !it.isChecked && !liked.isChecked } }
        TestHost.tap(row)
        waitFor { host.playing(controller)?.takeIf { it == "Paper Boats" } }
    }

    private fun View.globalVisible() = getGlobalVisibleRect(android.graphics.Rect())
}
