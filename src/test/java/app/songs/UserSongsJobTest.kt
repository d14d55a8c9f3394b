package app.songs

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 53: a user's profile opens the user's songs: the hot ones and the whole list. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class UserSongsJobTest : StandInTest() {

    @Test
    fun theProfileOpensTheUsersSongs() {
        val (home, profile) = TestHost.openRecommendedProfile("Night Bus Band")
        val more = profile.binding.songsSection.moreButton
        waitFor { texts(profile.binding.songsSection.root).takeIf { "Late Tram" in it } }

        TestHost.tap(more)
        val songs = TestHost.screen<UserSongsFragment>(home)
        waitFor { texts(songs.binding.mainRecyclerView).takeIf { list -> list.count { it == "Late Tram" } == 2 && list.count { it == "Neon Rain" } == 2 } }
    }
}
