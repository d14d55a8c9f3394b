package app.lorderio

import android.content.Intent
import app.account.ui.LikesFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * Job 39: a song's page, opened on Home as the widget opens it, shows the song from the API with
 * a preview of its comments; job 41: its like count lists who liked it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SongDetailJobTest : StandInTest() {

    @Test
    fun theSongPageShowsTheSongItsCommentsAndItsLikers() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SONG, Song(id = "s1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val page = waitFor {
            home.fragments[0].childFragmentManager.fragments.filterIsInstance<SongDetailFragment>().firstOrNull()
        }
        val intro = waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        assertEquals("Harbour Lights: a short tune.", intro)
        val preview = page.pageBinding().feedSection.listLayout.recyclerView
        waitFor { (0 until preview.childCount).flatMap { texts(preview.getChildAt(it)) }.firstOrNull { it == "Reminds me of home." } }
        // The song is out: its page shows no release countdown, also once its clap state has come.
        repeat(10) { TestHost.idle() }
        assertFalse(page.pageBinding().countDownLayout.root.isShown)

        TestHost.tap(page.pageBinding().sectionOne.likeCount)
        val likers = TestHost.screen<LikesFragment>(home)
        waitFor { texts(likers.requireView()).firstOrNull { it == "Milo Fan" || it == "milo" } }
    }
}
