package app.player4

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.fragmentbase.DiscoverFragment
import app.player.PlaybackHost
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ui.player.lyrics.PlayerLyricsFragment

/** Jobs 20 and 22: the song of the day played from Discover fills the player, with its sleep timer, and its lyrics page. */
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
        PlaybackHost.settle(home, PanelState.COLLAPSED)
        return home
    }

    /** Taps the row [item] of the list dialog that opened last. */
    private fun pick(item: String) {
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == item }
        TestHost.tap(waitFor { dialog.listView.getChildAt(index) })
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
        // A tap on the mini bar opens the player. Its sleep timer says so and offers its times; a
        // time chosen shows its minutes left, and the timer, tapped again, cancels.
        TestHost.tap(home.binding.toolbar.root)
        PlaybackHost.settle(home, PanelState.EXPANDED)
        val timer = player.binding.sleepTimerTextView
        assertEquals(home.getString(R.string.player_sleep_timer), timer.hint.toString())
        assertTrue(player.binding.playerTimerImage.run { isShown && width > 0 && !isActivated })
        TestHost.tap(timer)
        pick("15 minutes")
        waitFor { timer.text.toString().takeIf { it == "15" } }
        assertTrue(player.binding.playerTimerImage.isActivated)
        TestHost.tap(timer)
        pick("Cancel timer")
        waitFor { timer.text.toString().takeIf { it.isEmpty() && !player.binding.playerTimerImage.isActivated } }
        // The collapse button at its top shows its mark and takes the player back to the mini bar.
        assertNotNull(player.binding.returnButton.drawable)
        TestHost.tap(player.binding.returnButton)
        PlaybackHost.settle(home, PanelState.COLLAPSED)
        assertTrue(home.binding.toolbar.homeContent.root.isShown)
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
