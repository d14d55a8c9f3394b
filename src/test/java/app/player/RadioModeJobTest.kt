package app.player

import android.graphics.Bitmap
import android.graphics.Canvas
import app.fragmentbase.DiscoverFragment
import app.playerqueue.PlayerQueueFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 21: with radio mode on (its default), a single song played is followed by a related song from the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RadioModeJobTest : StandInTest() {

    @Test
    fun aSingleSongPlayedIsFollowedByARelatedSong() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        val queue = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerQueueFragment>().firstOrNull()?.view }
        // Robolectric draws no frames; each wait step draws the window so the queue lays its rows out.
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        // Paper Boats shares the genre of Harbour Lights, so the radio picks it first.
        waitFor { home.window.decorView.draw(Canvas(frame)); texts(queue).takeIf { "Harbour Lights" in it && "Paper Boats" in it } }
    }
}
