package app.lorderio

import android.content.Intent
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 39: a song's page, opened on Home as the widget opens it, shows the song from the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SongDetailJobTest : StandInTest() {

    @Test
    fun theSongPageShowsTheSongFromTheApi() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SONG, Song(id = "s1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val page = waitFor {
            home.fragments[0].childFragmentManager.fragments.filterIsInstance<SongDetailFragment>().firstOrNull()
        }
        val intro = waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        assertEquals("Harbour Lights: a short tune.", intro)
    }
}
