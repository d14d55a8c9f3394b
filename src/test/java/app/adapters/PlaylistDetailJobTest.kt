package app.adapters

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fragmentbase.DiscoverFragment
import app.playlist4.FentaNiaFragment
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 40: a playlist's page, opened from Discover's playlist section, shows the
 * playlist, its introduction and its songs from the API, and its menu's Report opens the support ticket page and Share the share sheet;
 * a pull down reloads it; job 23: the like button likes it at the API; its owner's Follow unfollows the artist and, once confirmed, follows back.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistDetailJobTest : StandInTest() {

    /** Opens the playlist [name] from Discover's playlist section, whose rows open its page. */
    private fun openPlaylist(name: String): PlayableListFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sections = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<View>(R.id.progressState).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(waitFor { sections.getChildAt(0) }.findViewById(R.id.showMore))
        TestHost.tap(waitFor { TestHost.tappable(TestHost.screen<FentaNiaFragment>(home).requireView(), name) })
        return TestHost.screen(home)
    }

    @Test
    fun thePlaylistPageShowsThePlaylistAndItsSongs() {
        val page = openPlaylist("Demo Favourites")
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "Demo Favourites" } }
        waitFor { TestHost.texts(page.requireView()).firstOrNull { it == "Harbour Lights" } }
        waitFor { TestHost.texts(page.requireView()).firstOrNull { it.startsWith("Songs I keep coming back to.") } }
        // Its menu's Report opens the support ticket page in the web view.
        TestHost.tap(waitFor { page.pageBinding().sectionOne.moreButton.takeIf { it.isShown } })
        TestHost.pickInPopup("Report")
        assertEquals(HybridWebViewActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
        // Its Share opens the share sheet.
        TestHost.tap(page.pageBinding().sectionOne.moreButton)
        TestHost.pickInPopup("Share")
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.ui.anim.ShareBottomSheetDialog }
    }

    @Test
    fun theLikeButtonLikesThePlaylist() {
        TestHost.signIn()
        val page = openPlaylist("Demo Favourites")
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "Demo Favourites" } }
        val like = page.pageBinding().sectionOne.likeButton
        TestHost.tap(like)
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        waitFor { api.getPlaylist("p1").blockingGet().body()?.isLike?.takeIf { it } }
    }

    /**
     * The owner's Follow reads Following for the artist demo follows (Night Bus Band, user 3); a tap
     * unfollows, and the next one follows back once the prompt is confirmed. The page opened again
     * (its back arrow, then Night Drive) reads each time as the stand-in holds it.
     */
    @Test
    fun theFollowButtonUnfollowsAndFollowsTheOwnerBack() {
        val api = TestHost.signIn().apiManager.endpoint
        fun followers() = api.getFollowerCount("3", null).blockingGet().body()!!.count!!
        val before = followers()
        var page = openPlaylist("Night Drive")
        fun reads(id: Int) = waitFor { page.pageBinding().sectionOne.followButton.takeIf { it.isEnabled && it.text.toString() == page.getString(id) } }
        fun reopen() {
            val home = page.requireActivity() as HomeActivity
            val old = page
            TestHost.tap(TestHost.navigationButton(page.pageBinding().toolbar))
            val list = TestHost.screen<FentaNiaFragment>(home).requireView()
            TestHost.tap(waitFor { list.takeIf { it.isShown && old.view?.isShown != true }?.let { TestHost.tappable(it, "Night Drive") } })
            page = waitFor { TestHost.screen<PlayableListFragment>(home).takeIf { it !== old } }
        }
        TestHost.tap(reads(R.string.button_following))
        waitFor { followers().takeIf { it == before - 1 } }
        reads(R.string.follow_button)
        reopen()
        TestHost.tap(reads(R.string.follow_button))
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { followers().takeIf { it == before } }
        reads(R.string.button_following)
        reopen()
        reads(R.string.button_following)
    }

    /** A playlist page pulled down loads again, and its refresh spinner then stops. */
    @Test
    fun aPlaylistPagePulledDownStopsItsSpinner() {
        val page = openPlaylist("Demo Favourites")
        waitFor { TestHost.texts(page.requireView()).firstOrNull { it == "Harbour Lights" } }
        TestHost.pullToRefresh(page.pageBinding().innerRefresh)
    }

    /**
     * Only an empty playlist says so and offers its owner to add songs, which opens its songs;
     * a playlist with songs shows its songs alone.
     */
    @Test
    fun onlyAnEmptyPlaylistOffersToAddSongs() {
        val api = TestHost.signIn().apiManager.endpoint
        api.createNewPlaylist("Empty box".toRequestBody(), null, null, null).blockingGet()
        val (_, full) = TestHost.openOwnPlaylist("Demo Favourites")
        val empty = full.getString(R.string.playlist_manage_add_songs_now_title)
        waitFor { TestHost.texts(full.requireView()).firstOrNull { it == "Harbour Lights" } }
        assertFalse(empty in TestHost.texts(full.requireView()))
        assertFalse(full.pageBinding().sectionOne.actionButton.isShown)

        val (home, page) = TestHost.openOwnPlaylist("Empty box")
        waitFor { TestHost.texts(page.requireView()).firstOrNull { it == empty } }
        val add = page.pageBinding().sectionOne.actionButton
        assertEquals(page.getString(R.string.playlist_manage_add_songs_now), add.text.toString())
        TestHost.tap(add)
        assertEquals(LanroFenSongsActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }
}
