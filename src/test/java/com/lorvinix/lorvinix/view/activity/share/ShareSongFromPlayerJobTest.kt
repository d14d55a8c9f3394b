package com.lorvinix.lorvinix.view.activity.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Jobs 44 to 47: the player panel's share button opens the share page of the playing song, whose
 * rows and cards repost it, open its lyrics card, its cover card and the video export.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareSongFromPlayerJobTest : StandInTest() {

    /** Plays Discover's song of the day and taps the player panel's share button; gives the share page's intent. */
    private fun shareIntent(): Intent {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        // Robolectric draws no frames; the panel slides in its computeScroll, so each wait step draws the window.
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == PanelState.COLLAPSED } }
        val panel = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
        waitFor { panel.binding.songName.text?.toString()?.takeIf { it == "Harbour Lights" } }
        TestHost.tap(panel.binding.shareButton)
        val intent = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(ShareActivity::class.java.name, intent.component?.className)
        return intent
    }

    @Test
    fun theSharePageRepostsTheSong() {
        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
        val list = share.binding.list
        val repost = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { share.getString(R.string.repost_song) in texts(it) } }
        TestHost.tap(repost)
        assertEquals(RepostActivity::class.java.name, waitFor { shadowOf(share).nextStartedActivity }.component?.className)
    }

    @Test
    fun theCardsAndTheVideoExportOpenForTheSong() {
        val intent = shareIntent()
        val opened = listOf<(ShareActivity) -> android.view.View>({ it.binding.lyricsCard }, { it.binding.cover }, { it.binding.section }).map { view ->
            val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            TestHost.tap(view(share))
            waitFor { shadowOf(share).nextStartedActivity }
        }
        assertEquals(listOf(LyricsCardActivity::class.java.name, CoverCardActivity::class.java.name, ExportVideoActivity::class.java.name), opened.map { it.component?.className })
        // Each opens on the song it was given.
        opened.forEach { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup() }
    }
}
