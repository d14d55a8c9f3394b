package app.recommend

import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 30: Discover's recommend section opens the recommended songs, which its genre filter narrows. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendSongsJobTest : StandInTest() {

    @Test
    fun theRecommendSectionOpensTheRecommendedSongs() {
        val home = TestHost.openFromDiscover(R.id.retryState)
        val page = TestHost.screen<RecommendSongsFragment>(home)
        waitFor { texts(page.requireView()).firstOrNull { it == "Harbour Lights" } }
        // The list loaded, so no retry shows over it.
        assertFalse(page.binding.refreshBinding.recyclerviewRetry.isShown)
    }

    /**
     * The list's filter row opens the filter, whose chips scroll under a Confirm that stays shown on
     * the small default screen; the chosen genre and sort reload the list with that genre's songs.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theFilterNarrowsTheListToAGenre() {
        val home = TestHost.openFromDiscover(R.id.retryState)
        val page = TestHost.screen<RecommendSongsFragment>(home)
        val songs = page.requireView()
        waitFor { texts(songs).firstOrNull { it == "Harbour Lights" } }
        val list = page.binding.refreshBinding.recyclerview
        TestHost.tap(waitFor { list.getChildAt(0)?.findViewById<View>(R.id.cardButton) })
        val started = shadowOf(home).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(SongsFilterActivity::class.java, started.intent).setup().get()
        val genres = filter.findViewById<ChipGroup>(R.id.genreGroup)
        val rock = waitFor { (0 until genres.childCount).map { genres.getChildAt(it) as Chip }.firstOrNull { it.text == "Rock" } }
        TestHost.tap(rock)
        val sorts = filter.findViewById<ChipGroup>(R.id.sortGroup)
        TestHost.tap((0 until sorts.childCount).map { sorts.getChildAt(it) as Chip }.first { it.text == "Most played" })
        TestHost.tap(filter.findViewById(R.id.editClose))
        shadowOf(home).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor { texts(songs).takeIf { "Late Tram" in it && "Harbour Lights" !in it && "Rock \u2022 Most played" in it } }
    }
}
