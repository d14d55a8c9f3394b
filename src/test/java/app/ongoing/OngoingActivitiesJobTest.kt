package app.ongoing

import android.view.View
import app.common.callback.VenueActivityFragment
import app.lorderio.SongDetailFragment
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The player, a song's page and a profile show that an artist has something on now (gigs, merch
 * on sale); each opens the sheet of the artist's ongoing activities, whose gig opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class OngoingActivitiesJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    /** The ongoing activities sheet that [home] shows, once its row [name] is there. */
    private fun sheetRow(home: HomeActivity, name: String): View {
        val list = waitFor {
            (home.supportFragmentManager.findFragmentByTag(OngoingActivitiesBottomSheet::class.java.name) as? OngoingActivitiesBottomSheet)
                ?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        }
        return waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } }
    }

    @Test
    fun thePlayersTipOpensTheArtistsOngoingGigs() {
        // Night Bus Band plays Depot Summer Fest; the user plays the band's song from its profile and opens the player.
        val host = PlaybackHost().also { host = it }
        val (home, profile) = TestHost.openRecommendedProfile("Night Bus Band")
        TestHost.tap(waitFor { profile.binding.focusSong.takeIf { it.isShown }?.playBtn })
        val player = host.swipeThePlayerUp(home)
        TestHost.tap(waitFor { player.binding.venueTipTextView.takeIf { player.binding.venueTipLayout.isShown } })
        sheetRow(home, "Depot Summer Fest")
    }

    @Test
    fun aSongsPageShowsItsArtistsMerchOnSale() {
        // Aurora Lane has a tote bag on sale; her song's page opens from her profile's songs.
        val (home, profile) = TestHost.openRecommendedProfile("Aurora Lane")
        val songs = profile.binding.songsSection.listSection.recyclerView
        TestHost.tap(waitFor { songs.getChildAt(0)?.findViewById<View>(R.id.songList) })
        val page = TestHost.screen<SongDetailFragment>(home)
        TestHost.tap(waitFor { page.pageBinding().sectionOne.ongoingTag.takeIf { it.isShown } })
        // The tote bag's row opens its shop page.
        TestHost.tap(sheetRow(home, "Harbour tote bag"))
        assertTrue(shadowOf(home).nextStartedActivity.getStringExtra("BUNDLE_KEY_INITIAL_URL")!!.endsWith("/m/1"))
    }

    @Test
    fun aProfilesActivitiesOpenTheSheetWhoseGigOpensItsPage() {
        val (home, profile) = TestHost.openRecommendedProfile("Night Bus Band")
        TestHost.tap(waitFor { profile.binding.activitiesCount.takeIf { it.isShown } })
        TestHost.tap(sheetRow(home, "Depot Summer Fest"))
        // The row hands the app's own gig link to the home screen, which opens the gig's page.
        val link = shadowOf(home).nextStartedActivity
        assertEquals("lorvinix://gigs/v1", link.dataString)
        val gig = TestHost.screen<VenueActivityFragment>(Robolectric.buildActivity(HomeActivity::class.java, link).setup().get())
        waitFor { gig.binding.venueActivityName.text.toString().takeIf { it == "Depot Summer Fest" } }
    }
}
