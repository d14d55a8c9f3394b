package app.player4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import app.fragmentbase.DiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import ui.player.lyrics.PlayerLyricsFragment

/** Jobs 20 and 22: the song of the day played from Discover fills the player and its lyrics page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerJobTest : StandInTest() {

    /** Taps Play on Discover's song of the day; the player panel slides in collapsed. */
    private fun playTheSongOfTheDay(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        val spot = discover.findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        // Robolectric draws no frames; the panel slides in its computeScroll, so each wait step draws the window.
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == PanelState.COLLAPSED } }
        return home
    }

    @Test
    fun playingASongShowsItInTheMiniBarAndThePlayer() {
        val home = playTheSongOfTheDay()
        waitFor { home.binding.toolbar.homeContent.miniBarSongName.text?.toString()?.takeIf { it == "Harbour Lights" } }
        // The mini bar stands above the bottom navigation, whose tabs stay in reach.
        val bar = Rect().also { home.binding.toolbar.homeContent.root.getGlobalVisibleRect(it) }
        val nav = Rect().also { home.binding.bottomNav.getGlobalVisibleRect(it) }
        assertTrue("$bar over $nav", bar.height() > 0 && bar.bottom <= nav.top)
        val player = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
        waitFor { player.binding.songName.text?.toString()?.takeIf { it == "Harbour Lights" } }
    }

    @Test
    fun theLyricsPageShowsTheSongsLyrics() {
        val home = playTheSongOfTheDay()
        val lyrics = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerLyricsFragment>().firstOrNull()?.view }
        waitFor { texts(lyrics).takeIf { "La la la" in it && "Hum hum" in it } }
        // Its white lines stand on a dark page.
        assertTrue(Color.luminance((lyrics.background as ColorDrawable).color) < 0.5f)
        assertEquals(PanelState.COLLAPSED, home.binding.slidingPanel.panelState)
    }
}
