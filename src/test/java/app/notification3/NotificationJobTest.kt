package app.notification3

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import app.feed3.NotificationAdapter
import app.fragmentbase.DiscoverFragment
import app.lorderio.SongDetailFragment
import app.userprofile2.UserProfileFragment
import broadcast.list.BroadcastListFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertEquals
import app.comments.ui.ChildCommentFragment
import app.comments.ui.CommentFragment
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job 38: Discover's header opens the notifications under the newest broadcast; opening them
 * resets the unread count on the server, and the broadcast header's "more" opens all broadcasts.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// The job's test runs first, while the seeded notifications are still unread.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class NotificationJobTest : StandInTest() {

    /** The TextView under [root] that shows [text]. */
    private fun shown(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /** The notification permission is granted, as on a device where the user allowed it. */
    @Before
    fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun openNotifications(home: HomeActivity): View {
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        TestHost.tap(discover.findViewById<View>(R.id.infoHeader).findViewById(R.id.head))
        return TestHost.screen<NotificationFragment>(home).requireView()
    }

    /** The post page that a tapped row opened shows the post [id]. */
    private fun showsPost(home: HomeActivity, id: String) {
        val detail = TestHost.screen<FeedDetailFragment>(home).recyclerView
        waitFor { (0 until detail.childCount).map { detail.getChildViewHolder(detail.getChildAt(it)) }.firstOrNull { it is FeedViewHolder && it.feed.id == id } }
    }

    @Test
    fun discoverOpensTheNotificationsAndMarksThemRead() {
        val session = TestHost.signIn()
        fun unread() = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.unreadNotificationCount
        assertEquals(3, unread())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val badge = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<View>(R.id.notificationBadge)
        waitFor { badge.takeIf { it.isShown } }
        val notifications = openNotifications(home)
        waitFor { texts(notifications).takeIf { "Milo Fan" in it && "Aurora Lane" in it && "Welcome" in it } }
        waitFor { unread().takeIf { it == 0 } }

        TestHost.tap(shown(notifications, "More")!!)
        val broadcasts = TestHost.screen<BroadcastListFragment>(home).requireView()
        waitFor { texts(broadcasts).firstOrNull { it == "Thanks for listening with us." } }
        // Back on Discover, its badge no longer counts the notifications read.
        repeat(2) {
            @Suppress("DEPRECATION")
            home.onBackPressed()
            TestHost.idle()
        }
        waitFor { badge.takeIf { (it.parent as View).isShown && it.visibility != View.VISIBLE } }
    }

    /** More notifications than a page: scrolled to its end, the list shows the oldest, and each notification once. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun scrollingToTheEndShowsTheOldestNotificationsOnce() {
        TestHost.signIn("nightbus", "nightbus1234").apiManager.endpoint.postFollowUser("2").blockingGet()
        val demo = TestHost.signIn().apiManager.endpoint
        // Each time demo follows Aurora again she is told: with Night Bus's, 22 notifications.
        repeat(21) { demo.deleteFollowUser("2").blockingGet(); demo.postFollowUser("2").blockingGet() }
        val aurora = TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.shownRow(list) { "Night Bus Band" in it }
        val shown = (list.adapter as NotificationAdapter).currentList.filterIsInstance<FeedItem.NotificationItem>().map { it.notification.id }
        assertEquals(aurora.apiManager.fetchNotifications(0, 50).blockingGet().body()!!.results.map { it.id }, shown)
    }

    @Test
    fun theFollowNotificationOpensTheFollowersProfile() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notifications = openNotifications(home)
        val list = notifications.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Milo Fan" in texts(it) } }
        TestHost.tap(row)
        assertEquals("milo", TestHost.screen<UserProfileFragment>(home).user.username)
    }

    /** A like on the user's comment opens the comments of the song it is on. */
    @Test
    fun theCommentLikeNotificationOpensTheSongsComments() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notifications = openNotifications(home)
        val list = notifications.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Aurora Lane" in texts(it) } }
        TestHost.tap(row)
        val comments = TestHost.screen<CommentFragment>(home)
        assertEquals("s1", comments.commentableItem.id)
        waitFor { comments.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** A reply to the user's comment names the song it is on and opens the comment's thread, with the reply. */
    @Test
    fun theReplyNotificationOpensTheCommentsThread() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        val reply = "replied to your comment on the song Harbour Lights"
        TestHost.tap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> texts(v).any { reply in it } } })
        val thread = TestHost.screen<ChildCommentFragment>(home)
        assertEquals("s1", thread.commentableItem.id)
        TestHost.commentRow(thread.recyclerView, "Thank you!")
    }

    /** A reply to the user's comment on an album opens the album's thread: the album, the user's comment, its count and the reply. */
    @Test
    fun theAlbumReplyNotificationOpensTheCommentsThread() {
        TestHost.signIn("nightbus", "nightbus1234").apiManager.endpoint.postAlbumComment("a1", "Track three is our favourite", "c6", null).blockingGet()
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(TestHost.shownRow(list) { it.any { t -> "replied to your comment on the album Harbour" in t } })
        val thread = TestHost.screen<ChildCommentFragment>(home)
        assertEquals("a1", thread.commentableItem.id)
        listOf("Harbour", "Demo Listener", "1 comments", "Track three is our favourite").forEach { TestHost.commentRow(thread.recyclerView, it) }
    }

    /** A post that mentions the user, picked from the editor's list of names, is told in words and opens the post. */
    @Test
    fun theMentionNotificationOpensThePost() {
        val aurora = TestHost.signIn("aurora", "aurora1234")
        val bar = TestHost.openEditor().binding.bottomBar
        bar.postFeedEditText.setText("Thanks @Nig")
        bar.postFeedEditText.setSelection(bar.postFeedEditText.length())
        val users = bar.recyclerMentionUser
        TestHost.tap(waitFor { (0 until users.childCount).map { users.getChildAt(it) }.firstOrNull { "Night Bus Band" in texts(it) } })
        TestHost.tap(bar.buttonTwo)
        val post = waitFor {
            aurora.apiManager.fetchUserFeeds(aurora.currentUser!!, 0, 50).blockingGet().body()!!.results.firstOrNull { it.content?.message?.startsWith("Thanks <@3>") == true }
        }
        TestHost.signIn("nightbus", "nightbus1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(TestHost.shownRow(list) { "Aurora Lane" in it && home.getString(R.string.someone_become_your_follower) in it })
        showsPost(home, post.id)
    }

    /** A followed user's new post is told in words, not as "unknown", and opens the post. */
    @Test
    fun theNewPostNotificationOfAFollowedUserReadsInWordsAndOpensThePost() {
        val aurora = TestHost.signIn("aurora", "aurora1234")
        val bar = TestHost.openEditor().binding.bottomBar
        bar.postFeedEditText.setText("New single out tonight")
        TestHost.idle()
        TestHost.tap(bar.buttonTwo)
        val post = waitFor {
            aurora.apiManager.fetchUserFeeds(aurora.currentUser!!, 0, 50).blockingGet().body()!!.results.firstOrNull { it.content?.message == "New single out tonight" }
        }
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        val row = TestHost.shownRow(list) { "Aurora Lane" in it && home.getString(R.string.show_delay_tag) in it }
        assertEquals(emptyList<String>(), texts(list).filter { "unknown" in it })
        TestHost.tap(row)
        showsPost(home, post.id)
    }

    /** Claps on the user's song read how many they were and open the song's page. */
    @Test
    fun theClapNotificationReadsTheClapsAndOpensTheSong() {
        val demo = TestHost.signIn()
        demo.apiManager.endpoint.postSongClaps("s1", "claps_10", demo.currentUser!!.id, null).blockingGet()
        TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(TestHost.shownRow(list) { "Demo Listener" in it && home.getString(R.string.user_clap, 10) in it })
        assertEquals("s1", TestHost.screen<SongDetailFragment>(home).detailPresenter.getItem().id)
    }

    /** A repost of the user's song opens the repost. */
    @Test
    fun theRepostNotificationOpensTheRepost() {
        val demo = TestHost.signIn()
        val repost = demo.apiManager.endpoint.postRepostComment("s1", "Lovely tune").blockingGet().body()!!
        TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openNotifications(home).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(TestHost.shownRow(list) { "Demo Listener" in it && "shared your song Harbour Lights" in it })
        showsPost(home, repost.id)
    }

    /** On the small screen, the notifications' arrow shows and returns to Discover. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theArrowReturnsToDiscover() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notifications = openNotifications(home)
        TestHost.tap(TestHost.navigationButton(notifications.findViewById(R.id.toolbar)))
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        waitFor { discover.takeIf { it.isShown && !notifications.isShown } }
    }

    /** A guest's notifications ask them to sign in, and the button opens the sign-in screen. */
    @Test
    fun aGuestIsAskedToSignIn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val notifications = openNotifications(home)
        TestHost.tap(waitFor { shown(notifications, home.getString(R.string.login_required_login_text)) })
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
