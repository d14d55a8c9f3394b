package app.ongoing

import android.graphics.Bitmap
import android.graphics.Canvas
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The player shows that the artist of the playing song has something on now; its tip opens the
 * sheet of the artist's ongoing activities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class OngoingActivitiesJobTest : StandInTest() {

    @Test
    fun thePlayersTipOpensTheArtistsOngoingGigs() {
        // Night Bus Band plays Depot Summer Fest; the user plays the band's song from its profile.
        val (home, profile) = TestHost.openRecommendedProfile("Night Bus Band")
        TestHost.tap(waitFor { profile.binding.focusSong.takeIf { it.isShown }?.playBtn })
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == PanelState.COLLAPSED } }
        val player = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
        TestHost.tap(waitFor { player.binding.venueTipTextView.takeIf { player.binding.venueTipLayout.isShown } })
        val sheet = waitFor {
            (home.supportFragmentManager.findFragmentByTag(OngoingActivitiesBottomSheet::class.java.name) as? OngoingActivitiesBottomSheet)?.view
        }
        waitFor { texts(sheet).firstOrNull { it == "Depot Summer Fest" } }
    }
}
