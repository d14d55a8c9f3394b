package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LikesFragment
import app.adapters.PlayableListFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.fragment4.MyLikesFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Jobs 29 and 40: Discover's featured comments show every card, a song's and the feed comment's among them,
 * and a card opens the album or playlist it was written on; job 23: a list's like shows, once
 * liked on its page and when the user liked it before (album a2, opened from Library's likes), where a tap takes it back;
 * its owner's Follow reads Following for the followed band and unfollows it;
 * job 41: the album's like count lists who liked it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayableListPagesJobTest : StandInTest() {

    /**
     * The featured comment card at [position], swiped into view as a user does. The stand-in
     * features the most liked comment (c1) first, then c3, c4 (a feed), c5 (a gig), c6 (album a1)
     * and c7 (playlist p1).
     */
    private fun card(home: HomeActivity, position: Int): View {
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        val carousel = discover.findViewById<View>(R.id.errorState).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { carousel.adapter?.itemCount?.takeIf { it > position } }
        carousel.scrollToPosition(position)
        return waitFor { carousel.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.width > 0 } }
    }

    @Test
    fun theFeedCommentShowsAndTheAlbumCommentOpensTheAlbum() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { texts(card(home, 2)).firstOrNull { it == "Can't wait!" } }
        // A song's card names who wrote the comment, the song, and says what its button does.
        val song = texts(card(home, 0))
        assertTrue(song.toString(), listOf("Beautiful melody.", "Demo Listener", "Harbour Lights", "Play").all { it in song } && "Play all" !in song)
        TestHost.tap(card(home, 4))
        val album = TestHost.screen<PlayableListFragment>(home)
        val info = album.pageBinding().sectionOne.infoText
        waitFor { info.text.toString().takeIf { it.startsWith("Released") && "2024" in it } }
        waitFor { texts(album.requireView()).firstOrNull { it == "Harbour Lights" } }
    }

    @Test
    fun theLikeButtonShowsThePlaylistsLike() {
        TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(card(home, 5))
        val page = TestHost.screen<PlayableListFragment>(home)
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "Demo Favourites" } }
        val like = page.pageBinding().sectionOne.likeButton
        assertFalse(like.isSelected)
        TestHost.tap(like)
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        waitFor { api.getPlaylist("p1").blockingGet().body()?.isLike?.takeIf { it } }
        waitFor { like.isSelected.takeIf { it } }
    }

    @Test
    // A tall screen, so the whole list of likes is laid out at once.
    @Config(qualifiers = "w400dp-h2400dp")
    fun anAlbumLikedBeforeShowsLiked() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        waitFor { library.binding.footer.container.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(library.binding.footer.container)
        val likes = TestHost.screen<MyLikesFragment>(home).requireView()
        val list = likes.findViewById<RecyclerView>(R.id.songList)
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "City Nights" in texts(it) } }
        // The row's navigation button opens the album's page.
        TestHost.tap(row.findViewById(R.id.navigationBtn))
        val page = TestHost.screen<PlayableListFragment>(home)
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "City Nights" } }
        // Its owner's Follow reads Following for the band demo follows; a tap unfollows it.
        val follow = page.pageBinding().sectionOne.followButton
        fun reads(id: Int) = waitFor { follow.takeIf { it.isEnabled && it.text.toString() == page.getString(id) } }
        TestHost.tap(reads(R.string.button_following))
        reads(R.string.follow_button)
        val like = page.pageBinding().sectionOne.likeButton
        waitFor { like.isSelected.takeIf { it } }
        // Its like takes the like back, and its like count likes it again, each once.
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        TestHost.tap(like)
        waitFor { api.getAlbum("a2").blockingGet().body()?.isLike?.takeIf { !it } }
        waitFor { like.isSelected.takeIf { !it } }
        TestHost.tap(page.pageBinding().sectionOne.likeCountText)
        waitFor { api.getAlbum("a2").blockingGet().body()?.isLike?.takeIf { it } }
        waitFor { like.isSelected.takeIf { it } }
        // Its like count's number lists who liked it.
        TestHost.tap(page.pageBinding().sectionOne.likeCount)
        val likers = TestHost.screen<LikesFragment>(home)
        waitFor { texts(likers.requireView()).firstOrNull { it == "Demo Listener" } }
    }
}
