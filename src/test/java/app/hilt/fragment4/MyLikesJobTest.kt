package app.hilt.fragment4

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.adapters.PlayableListFragment
import app.lorderio.SongDetailFragment
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 24: the Library tab's user card opens My likes, which lists the songs the user liked; its
 * album row plays the album.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp", shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class MyLikesJobTest : StandInTest() {

    @Test
    fun theUserCardOpensTheLikedSongs() {
        TestHost.signIn()
        // Kept in the field so the After method stops the playback service even when an assertion
        // below fails.
        val host = PlaybackHost().also { host = it }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = host.controller()
        val library = TestHost.libraryTab(home)
        // A tap before the card has a click listener would do nothing, so the test waits for one
        // first.
        waitFor { library.binding.footer.container.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(library.binding.footer.container)
        val likes = TestHost.screen<MyLikesFragment>(home)
        waitFor { texts(likes.requireView()).takeIf { "City Nights" in it && "Harbour Lights" in it } }
        // The liked album's row plays its songs, Late Tram then Neon Rain.
        val list = likes.binding.songList
        TestHost.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "City Nights" in texts(it) })
        waitFor { host.playing(controller)?.takeIf { it == "Late Tram" } }
        // The queue holds the album's two songs in album order, not just the first one.
        assertEquals(listOf("Late Tram", "Neon Rain"), host.manager.songs.map { it.name })
    }

    /** On the small screen, the arrows of an album's page opened from My likes and of My likes each go back one page. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theArrowsOfAnAlbumAndMyLikesGoBackOnePage() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        TestHost.tap(waitFor { library.binding.footer.container.takeIf { it.hasOnClickListeners() } })
        val likes = TestHost.screen<MyLikesFragment>(home)
        // The navigationBtn inside the City Nights row opens the album's own page.
        TestHost.tap(TestHost.shownRow(likes.binding.songList) { "City Nights" in it }.findViewById(R.id.navigationBtn))
        val album = TestHost.screen<PlayableListFragment>(home)
        waitFor { album.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "City Nights" } }
        TestHost.tap(TestHost.navigationButton(album.pageBinding().toolbar))
        // The isShown != true check also holds once the album's view is gone and view is null.
        waitFor { likes.view?.takeIf { it.isShown && album.view?.isShown != true } }
        TestHost.tap(TestHost.navigationButton(likes.binding.toolbar))
        waitFor { library.view?.takeIf { it.isShown && likes.view?.isShown != true } }
    }

    /** Job 25: a song liked on its page shows in My likes, and leaves it once unliked there. */
    @Test
    fun aSongLikedOnItsPageStaysInMyLikesUntilUnliked() {
        TestHost.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SONG, Song(id = "s4"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val page = TestHost.screen<SongDetailFragment>(home)
        // Gives null while the introduction is empty, so the wait lasts until the song has loaded
        // and Like acts on it.
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        TestHost.tap(page.pageBinding().sectionOne.likeButton)
        val library = TestHost.libraryTab(home)
        waitFor { library.binding.footer.container.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(library.binding.footer.container)
        val likes = TestHost.screen<MyLikesFragment>(home).requireView()
        waitFor { texts(likes).takeIf { "Neon Rain" in it } }
        // The unlike is done on the same song page, reached again through the Discover tab, and is
        // checked only after returning to Library, so My likes must show the change when it is
        // shown again.
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationDiscover))
        TestHost.tap(page.pageBinding().sectionOne.likeButton)
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationLibrary))
        // Harbour Lights was liked before this test and must remain, so an emptied list would not
        // pass.
        waitFor { texts(likes).takeIf { "Neon Rain" !in it && "Harbour Lights" in it } }
    }

    /**
     * Set only by the tests that start playback; otherwise it stays null and the After method does
     * nothing.
     */
    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    /** Job 25: a song liked in the player shows in My likes, and leaves it once unliked from its notification's like. */
    @Test
    fun aSongLikedInThePlayerLeavesMyLikesWhenUnlikedFromItsNotification() {
        TestHost.signIn()
        val host = PlaybackHost().also { host = it }
        val home = host.playChartSong("Neon Rain").first
        val player = host.swipeThePlayerUp(home)
        TestHost.tap(player.binding.likeButton)
        // The checked state confirms the like took effect before the player is left.
        waitFor { player.binding.likeButton.takeIf { it.isChecked } }
        home.onBackPressed()
        // Lets the player panel settle collapsed after Back, so the following taps reach the Home
        // screen.
        PlaybackHost.settle(home, com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED)
        val library = TestHost.libraryTab(home)
        waitFor { library.binding.footer.container.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(library.binding.footer.container)
        val likes = TestHost.screen<MyLikesFragment>(home).requireView()
        waitFor { texts(likes).takeIf { "Neon Rain" in it } }
        // The notification's like: the system hands its action's intent to the service.
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val like = waitFor {
            // The notification is matched by its title extra, and its action by the like string.
            notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.title")?.toString() == "Neon Rain" }
                ?.actions?.firstOrNull { it.title.toString() == app.getString(R.string.multiplatform_plays_like) }
        }
        // Hands the action's saved intent to the playback service as a start command, as the
        // system does when the action is tapped.
        host.service.withIntent(shadowOf(like.actionIntent).savedIntent).startCommand(0, 1)
        waitFor { texts(likes).takeIf { "Neon Rain" !in it && "Harbour Lights" in it } }
        // The player's like button must follow the unlike as well, not only the list.
        waitFor { player.binding.likeButton.takeIf { !it.isChecked } }
    }
}
