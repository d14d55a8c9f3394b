package com.lorvinix.lorvinix.view.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.BaseTimelineFeedFragment
import app.account.ui.FollowAlertDialog
import app.account.ui.PresenterFragment
import app.display.FeedDisplay
import app.support.AppHelper
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.LikeButton
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 57: reading the timeline feed, liking a feed (and taking the like back) and voting in a
 * poll; liking two posts of an artist the user doesn't follow suggests following them, which its
 * button does; loading more of the following feeds, and tapping the Timeline tab again.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so several feed rows are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class TimelineFeedJobTest : StandInTest() {

    /** The home screen that [feedList] opened. */
    private lateinit var home: HomeActivity

    /** The feed list of the timeline's [page] (0: recommended, 1: people the user follows), once it shows rows. */
    private fun feedList(page: Int, home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()): RecyclerView {
        this.home = home
        TestHost.homeTab(home, R.id.navigationTimeline)
        val timeline = waitFor {
            home.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TimelineFeedFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        TestHost.tap(waitFor { timeline.binding.toolbarSlot.tabLayout.getTabAt(page) }.view)
        return waitFor {
            timeline.childFragmentManager.fragments.filterIsInstance<BaseTimelineFeedFragment>().filter { (it is PresenterFragment) == (page == 1) }
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.firstOrNull { list -> rows(list).isNotEmpty() }
        }
    }

    private fun rows(list: RecyclerView): List<FeedViewHolder> =
        (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FeedViewHolder }

    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, test) } }
    }

    @Test
    fun likingAFeedIsKeptByTheServer() {
        val session = TestHost.signIn()
        val list = feedList(0)
        val row = rows(list).first()
        val id = row.feed.id
        // Showing the list likes nothing.
        assertNotEquals(true, session.apiManager.fetchDetailFeed(id).blockingGet().body()!!.isLike)
        TestHost.tap(find(row.itemView, LikeButton::class.java)!!)
        waitFor { session.apiManager.fetchDetailFeed(id).blockingGet().body()!!.isLike?.takeIf { it } }
        // The row shows the like the server kept, so a second tap takes it back.
        val liked = waitFor { rows(list).firstOrNull { it.feed.id == id && it.feed.isLike == true } }
        TestHost.tap(find(liked.itemView, LikeButton::class.java)!!)
        waitFor { session.apiManager.fetchDetailFeed(id).blockingGet().body()!!.isLike?.takeIf { !it } }
    }

    /** A row's share button hands the feed's link to the system's chooser. */
    @Test
    fun aFeedIsSharedFromItsRow() {
        TestHost.signIn()
        TestHost.addSystemChooser()
        val row = rows(feedList(0)).first()
        // Its share and more buttons say what they are.
        assertEquals(listOf(R.string.action_share, R.string.list_more).map { home.getString(it) },
            listOf(R.id.reactionBarFirstImage, R.id.reactionBarSecondImage).map { row.itemView.findViewById<View>(it).contentDescription?.toString() })
        TestHost.tap(row.itemView.findViewById(R.id.reactionBarFirstImage))
        val chooser = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(FeedDisplay(row.feed).url))
    }

    @Test
    fun likingTwoPostsOfAnArtistSuggestsFollowingThem() {
        val session = TestHost.signIn()
        // Demo no longer follows Aurora Lane, who wrote the two newest posts.
        session.apiManager.endpoint.deleteFollowUser("2").blockingGet()
        val list = feedList(0)
        for (id in listOf("f1", "f2")) {
            val row = waitFor { rows(list).firstOrNull { it.feed.id == id } }
            TestHost.tap(find(row.itemView, LikeButton::class.java)!!)
            waitFor { rows(list).firstOrNull { it.feed.id == id && it.feed.isLike == true } }
        }
        // The suggestion goes to the activity that the app's context counts as current.
        val current = (AppHelper.appContext as SVApplication).currentActivity() as FragmentActivity
        val suggestion = waitFor { current.supportFragmentManager.fragments.filterIsInstance<FollowAlertDialog>().firstOrNull()?.view }
        // Its follow button follows the artist, and then shows no spinner and takes taps again.
        val button = find(suggestion, com.lorvinix.lorvinix.view.widget.StatusToggleButton::class.java)!!
        TestHost.tap(button)
        waitFor { session.apiManager.endpoint.getUserProfile("2").blockingGet().body()!!.isFollow?.takeIf { it } }
        assertTrue(button.findViewById<View>(R.id.button).isEnabled)
        assertEquals(View.GONE, button.findViewById<View>(R.id.artistBarProgressBar).visibility)
    }

    @Test
    fun votingInAPollCountsTheVote() {
        val session = TestHost.signIn()
        val list = feedList(1)
        // The user scrolls down to the poll.
        val poll = waitFor { rows(list).firstOrNull { it.feed.content?.actionObject is PollActionObject } ?: run { list.scrollBy(0, 300); null } }
        val choice = (poll.feed.content!!.actionObject as PollActionObject).choices!!.first()
        TestHost.tap(find(poll.itemView, TextView::class.java) { it.isShown && it.text.startsWith(choice.text) }!!)
        val voted = waitFor {
            (session.apiManager.fetchDetailFeed(poll.feed.id).blockingGet().body()!!.content!!.actionObject as PollActionObject)
                .takeIf { it.isVoted == true }
        }
        assertEquals(1, voted.choices!!.first { it.id == choice.id }.count)
        // The row shows the vote the server counted.
        val shown = waitFor { rows(list).firstOrNull { it.feed.id == poll.feed.id && (it.feed.content!!.actionObject as PollActionObject).isVoted == true } }
        assertEquals(1, (shown.feed.content!!.actionObject as PollActionObject).choices!!.first { it.id == choice.id }.count)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOfFollowingFeedsOnce() {
        val session = TestHost.signIn()
        val all = session.apiManager.endpoint.getTimelineFeed(0, 50).blockingGet().body()!!.results!!.map { it.id }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = feedList(1, home)
        val presenter = TestHost.screen<TimelineFeedFragment>(home).childFragmentManager.fragments
            .filterIsInstance<PresenterFragment>().first().presenter as app.feed.list.FeedListPresenter3
        // More than a page of feeds: the user scrolls down until every one has come.
        assertTrue(all.size > 10)
        waitFor { list.scrollBy(0, 600); presenter.feeds.takeIf { it.size >= all.size } }
        repeat(10) { list.scrollBy(0, 600); TestHost.idle() }
        assertEquals(all, presenter.feeds.map { it.id })
    }

    @Test
    fun tappingTheTimelineTabAgainClosesWhatItOpenedAndKeepsTheTimeline() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = feedList(1, home)
        val tabButton = home.binding.bottomNav.findViewById<View>(R.id.navigationTimeline)
        TestHost.tap(rows(list).first().clickView)
        val detail = TestHost.screen<FeedDetailFragment>(home)
        val timeline = TestHost.screen<TimelineFeedFragment>(home)
        TestHost.tap(tabButton)
        waitFor { (!detail.isAdded && timeline.isVisible).takeIf { it } }
        // At the tab's root the tap changes nothing: the timeline stays.
        TestHost.tap(tabButton)
        repeat(5) { TestHost.idle() }
        assertTrue(timeline.isAdded && timeline.isVisible)
        // Back closes an opened page; at the tab's root it leaves the app and keeps the timeline.
        TestHost.tap(rows(list).first().clickView)
        val again = waitFor { home.getCurrentFragment()!!.childFragmentManager.fragments.filterIsInstance<FeedDetailFragment>().firstOrNull { it.view != null } }
        home.onBackPressed()
        waitFor { (!again.isAdded && timeline.isVisible).takeIf { it } }
        home.onBackPressed()
        repeat(5) { TestHost.idle() }
        assertTrue(timeline.isAdded && home.isFinishing)
    }
}
