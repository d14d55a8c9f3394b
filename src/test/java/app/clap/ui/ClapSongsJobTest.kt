package app.clap.ui

import app.callbacks.ClickDispatcher
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 69: the artist turns claps off for one of her songs in the list of songs that take claps;
 * the songs whose claps are frozen are listed apart.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ClapSongsJobTest : StandInTest() {

    @Test
    fun theArtistTurnsClapsOffForASong() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val income = TestHost.clapIncome()
        // No view of this version's income page is wired to it: the program's own dispatcher
        // opens the songs over the page.
        ClickDispatcher(income, 18).onClick(income.requireView())
        val screens = income.requireActivity().supportFragmentManager
        val songs = waitFor { screens.findFragmentById(R.id.full_fragment_container_second_layer) as? AvailableClapSongsFragment }
        val list = songs.binding.recyclerView
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Harbour Lights" in texts(it) } }
        TestHost.tap(row)
        waitFor { session.apiManager.getClapAvailability("s1").blockingGet().body()!!.takeIf { !it.enable } }
        TestHost.tap(songs.binding.contentRow)
        val frozen = waitFor { screens.findFragmentById(R.id.full_fragment_container_second_layer) as? FrozenClapSongFragment }
        waitFor { texts(frozen.requireView()).takeIf { "Quiet Rooms" in it } }
    }
}
