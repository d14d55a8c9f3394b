package app.studio2

import android.view.View
import android.net.Uri
import app.support.UrlPatterns
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Jobs 71 and 74: the studio's music page lists all of the artist's songs, drafts included; a
 * song's page shows the song and its Edit opens the song editor; the upload button opens the
 * upload page on the site's host, which gets the artist's token.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StudioMusicJobTest : StandInTest() {

    @Test
    fun allSongsListsEverySongAndASongsPageOpensTheEditor() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(studio)
        val songs = music.binding.footerView.rvStudioMusicSongs
        // All four of Aurora's songs, the draft included.
        waitFor { songs.adapter?.itemCount?.takeIf { it == 4 } }
        val song = { TestHost.tap(waitFor { (0 until songs.childCount).map { songs.getChildAt(it) }.firstOrNull { it.isShown && "Harbour Lights" in texts(it) } }) }
        song()
        val page = TestHost.shown<StudioSongFragment>(studio)
        waitFor { page.binding.more.title.text.toString().takeIf { it == "Harbour Lights" } }
        TestHost.tap(page.binding.footer.studioToolbarActionButton)
        val editor = shadowOf(studio).nextStartedActivityForResult.intent
        assertEquals(EditSongActivity::class.java.name, editor.component!!.className)
        // Back leaves the song's page for the songs, as on every studio page but the home.
        studio.onBackPressed()
        waitFor { songs.takeIf { it.isShown } }
        // So does the page's arrow.
        song()
        TestHost.tap(TestHost.shown<StudioSongFragment>(studio).binding.footer.toolbar)
        waitFor { songs.takeIf { it.isShown } }
    }

    /** The songs head's filter button lists the drafts alone. */
    @Test
    fun theSongsFilterListsTheDrafts() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(home.requireActivity())
        val songs = music.binding.footerView.rvStudioMusicSongs
        waitFor { texts(songs).takeIf { "Harbour Lights" in it } }
        TestHost.tap(music.binding.footerView.headContent.findViewById<View>(R.id.secondButton))
        TestHost.pickInPopup(music.getString(R.string.status_draft))
        waitFor { texts(songs).takeIf { "Sketch No. 7" in it && "Harbour Lights" !in it } }
    }

    @Test
    fun theUploadButtonOpensTheUploadPageOnTheSiteThatGetsTheToken() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(studio)
        TestHost.tap(music.binding.footerView.headContent.findViewById<View>(R.id.firstButton))
        val upload = shadowOf(studio).nextStartedActivityForResult.intent
        assertEquals(HybridWebViewActivity::class.java.name, upload.component!!.className)
        val host = Uri.parse(upload.getStringExtra("BUNDLE_KEY_INITIAL_URL")).host!!
        // The web view sends the client and token headers only to the site's own hosts.
        assertTrue(UrlPatterns.HEADER_HOST_PATTERN.containsMatchIn(host))
    }
}
