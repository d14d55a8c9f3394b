package app.lorderio

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import app.ui.anim.ShareBottomSheetDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import app.account.ui.LikesFragment
import app.fragmentbase.DiscoverFragment
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Job 39: a song's page, opened on Home as the widget opens it, shows the song from the API with
 * a preview of its comments and, on another user's song, its menu (Share, Report: the support ticket page), or the countdown
 * of a scheduled song, whose release page opens once it is out; a signed-out user's Like and Add to
 * playlist ask for a sign-in; job 41: its like count lists who liked it. Its Play plays the song,
 * and its Follow (and the countdown's) unfollows the artist and follows them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class SongDetailJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    /** The stand-in's count of Aurora Lane's followers. */
    private fun auroraFollowers() =
        (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint.getFollowerCount("2", null).blockingGet().body()!!.count!!

    private fun openSong(id: String): Pair<HomeActivity, SongDetailFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SONG, Song(id = id))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        return home to waitFor {
            home.fragments[0].childFragmentManager.fragments.filterIsInstance<SongDetailFragment>().firstOrNull()
        }
    }

    @Test
    fun theSongPageShowsTheSongItsCommentsAndItsLikers() {
        TestHost.signIn()
        val host = PlaybackHost().also { host = it }
        val (home, page) = openSong("s1")
        val intro = waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        assertEquals("Harbour Lights: a short tune.", intro)
        assertTrue(page.binding.introduction.isShown)
        // Its Play plays it: the stand-in's tone reaches the audio output.
        val controller = host.controller()
        TestHost.tap(page.pageBinding().sectionOne.playButton)
        waitFor { host.playing(controller)?.takeIf { it == "Harbour Lights" } }
        waitFor { synchronized(host.audio) { host.audio.sumOf { it.second } }.takeIf { it > 0 } }
        // Demo follows Aurora: a tap unfollows her at once, the next asks and follows her back.
        val follow = page.pageBinding().sectionOne.followButton
        val followers = auroraFollowers()
        waitFor { follow.takeIf { it.text.toString() == home.getString(R.string.button_following) && it.isEnabled } }
        TestHost.tap(follow)
        waitFor { follow.takeIf { it.text.toString() == home.getString(R.string.follow_button) && it.isEnabled } }
        assertEquals(followers - 1, auroraFollowers())
        TestHost.tap(follow)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { follow.takeIf { it.text.toString() == home.getString(R.string.button_following) && it.isEnabled } }
        assertEquals(followers, auroraFollowers())
        // On Aurora's song, demo's "More" opens the song's menu, and no button opens its editor.
        assertFalse(page.pageBinding().sectionOne.actionButton.isShown)
        TestHost.tap(page.pageBinding().sectionOne.moreButton)
        assertNull(shadowOf(home).nextStartedActivity)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals(listOf("Share", "Report"), (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() })
        // Report opens the support ticket page in the web view.
        TestHost.pickInPopup("Report")
        assertEquals(HybridWebViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        TestHost.tap(page.pageBinding().sectionOne.moreButton)
        TestHost.pickInPopup("Share")
        waitFor { ShadowDialog.getLatestDialog() as? ShareBottomSheetDialog }
        val preview = page.pageBinding().feedSection.listLayout.recyclerView
        waitFor { (0 until preview.childCount).flatMap { texts(preview.getChildAt(it)) }.firstOrNull { it == "Reminds me of home." } }
        // Its comment prompt and the row that opens all comments say so.
        assertEquals(listOf(R.string.comment_send_title, R.string.list_more).map { home.getString(it) },
            listOf(page.pageBinding().commentInput, page.pageBinding().commentMore).map { it.text.toString() })
        // The song is out: its page shows no release countdown, also once its clap state has come.
        repeat(10) { TestHost.idle() }
        assertFalse(page.pageBinding().countDownLayout.root.isShown)

        TestHost.tap(page.pageBinding().sectionOne.likeCount)
        val likers = TestHost.screen<LikesFragment>(home)
        waitFor { texts(likers.requireView()).firstOrNull { it == "Milo Fan" || it == "milo" } }
    }

    /** Once the song has come, the page's progress bar is gone. */
    @Test
    fun theProgressBarGoesOnceTheSongHasCome() {
        val (_, page) = openSong("s1")
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        repeat(5) { TestHost.idle() }
        assertFalse(page.binding.fragmentDetailSongProgressbar.isShown)
    }

    /** A signed-out user's Like and Add to playlist ask for a sign-in, as the playlist page's do. */
    @Test
    fun aSignedOutUsersLikeAndAddToPlaylistAskForASignIn() {
        val (home, page) = openSong("s1")
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        for (button in listOf(page.pageBinding().sectionOne.likeButton, page.pageBinding().sectionOne.addToPlaylistBtn)) {
            TestHost.tap(button)
            assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }

    /** A song with no comments yet offers its comment box, which opens the comment page for a user with a verified phone. */
    @Test
    fun aSongWithNoCommentsOffersItsFirstComment() {
        TestHost.signIn("nightbus", "nightbus1234")
        val (home, page) = openSong("s2")
        waitFor { page.pageBinding().commentCount.text.toString().takeIf { it == "0" } }
        TestHost.tap(page.pageBinding().commentInput)
        val send = shadowOf(home).nextStartedActivity
        assertEquals(SendCommentActivity::class.java.name, send.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("s2", send.getParcelableExtra<Song>("ITEM")!!.id)
    }

    /** Aurora schedules Quiet Rooms [seconds] ahead; demo, who follows her, signs in. */
    private fun scheduleQuietRooms(seconds: Long) {
        val at = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC).format(Instant.now().plusSeconds(seconds))
        TestHost.signIn("aurora", "aurora1234").apiManager.endpoint.changeSongInfo("s5", null, null, null, null, null, null, null, null, null, null,
            at.toRequestBody(), null, null).blockingGet()
        TestHost.signIn()
    }

    @Test
    fun aScheduledSongCountsDownAndItsReleasePageOpensOnceItIsOut() {
        scheduleQuietRooms(60)
        val (home, page) = openSong("s5")
        waitFor { page.pageBinding().countDownLayout.root.takeIf { it.isShown } }
        // Its comments are not out either: the page offers no comment box.
        assertFalse(page.pageBinding().commentSection.isShown)
        // The countdown says what it counts down to.
        val title = waitFor { page.pageBinding().countDownLayout.countDownTitle.takeIf { it.isShown && it.height > 0 } }
        assertEquals(home.getString(R.string.song_release_countdown), title.text.toString())
        // Its artist bar's toggle unfollows Aurora, whom demo follows, and the next tap follows her back.
        val follow = page.pageBinding().countDownLayout.artistLayout.artistBarFollowButton
        val followers = auroraFollowers()
        waitFor { follow.takeIf { it.isToggled } }
        TestHost.tap(follow)
        waitFor { follow.takeIf { !it.isToggled } }
        assertEquals(followers - 1, auroraFollowers())
        TestHost.tap(follow)
        waitFor { follow.takeIf { it.isToggled } }
        assertEquals(followers, auroraFollowers())
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
        val release = waitFor { shadowOf(home).nextStartedActivityForResult }.intent
        assertEquals(SongReleaseActivity::class.java.name, release.component?.className)
        val screen = Robolectric.buildActivity(SongReleaseActivity::class.java, release).setup().get()
        // It shows the song, and none of the video export's buttons.
        val shown = waitFor { texts(screen.window.decorView).takeIf { "Quiet Rooms" in it } }
        assertFalse(shown.toString(), screen.getString(R.string.save_and_share) in shown)
        TestHost.tap(screen.findViewById(R.id.songReleaseActionButton))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** The countdown's arrow leaves a scheduled song's page, opened from Discover's new releases, as the toolbar's arrow does. */
    @Test
    fun theCountdownsArrowGoesBackToDiscover() {
        scheduleQuietRooms(3600)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home)
        TestHost.tap(waitFor { TestHost.tappable(discover.requireView().findViewById(R.id.followingReleases), "Quiet Rooms") })
        val page = TestHost.screen<SongDetailFragment>(home)
        TestHost.tap(waitFor { page.pageBinding().countDownLayout.countDownNavigationIcon.takeIf { it.isShown } })
        waitFor { discover.view?.takeIf { it.isShown && page.view?.isShown != true && !home.isFinishing } }
    }
}
