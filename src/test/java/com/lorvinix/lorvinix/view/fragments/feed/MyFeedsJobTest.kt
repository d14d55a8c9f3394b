package com.lorvinix.lorvinix.view.fragments.feed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.SeeMoreDelegate
import app.core.Entity2
import app.core.SessionManager
import app.feed.top.TopFeedFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 58: my own feeds, a prize draw among them, pinned and deleted from my feed list, reached from my profile's insights page and left by its arrow. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so several feed rows are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class MyFeedsJobTest : StandInTest() {

    private lateinit var session: SessionManager
    private lateinit var home: HomeActivity

    /** My insights page, opened as I open it: the Library's My profile, then its plays count. */
    private fun myInsights(): Pair<HomeActivity, ProfileInsightsFragment> {
        session = TestHost.signIn("aurora", "aurora1234")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        TestHost.tap(waitFor { library.binding.footer.buttonOne.takeIf { it.hasOnClickListeners() } })
        TestHost.tap(TestHost.screen<UserProfileFragment>(home).binding.profileHeader.playsCount)
        return home to TestHost.screen<ProfileInsightsFragment>(home)
    }

    /**
     * My feed list, opened from my insights page (whose top feeds end in a see-more row) by All
     * posts; once it shows rows not pinned.
     */
    private fun myFeedRows(): List<FeedViewHolder> {
        val (home, insights) = myInsights()
        waitFor { insights.childFragmentManager.fragments.filterIsInstance<TopFeedFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvTopFeed)
            ?.takeIf { l ->
                // The user scrolls the top feeds down to their end.
                l.scrollToPosition(l.adapter!!.itemCount - 1)
                (0 until l.childCount).any { l.getChildViewHolder(l.getChildAt(it)) is SeeMoreDelegate.SeeMoreViewHolder }
            }
        }
        TestHost.tap(insights.binding.moreButton)
        val page = TestHost.screen<FeedListFragment>(home).requireView()
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        return waitFor {
            lists(page).flatMap { l -> (0 until l.childCount).mapNotNull { l.getChildViewHolder(l.getChildAt(it)) as? FeedViewHolder } }
                .filter { it.feed.onTop != true }.takeIf { it.size >= 2 }
        }
    }

    /** Picks [item] in the row's feed menu and confirms the question that follows. */
    private fun pickAndConfirm(row: FeedViewHolder, item: String) {
        val menu = row.itemView.findViewById<View>(R.id.reactionBarSecondImage)
        // The menu's icon tells its action in words.
        assertEquals("More", menu.contentDescription)
        TestHost.tap(menu)
        TestHost.pickInPopup(item)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun myFeedIds() = session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results.map { it.id }

    @Test
    fun pinningAFeedMakesItMyTopFeed() {
        val row = myFeedRows().first()
        pickAndConfirm(row, "Pin to top")
        // The dialog's title names the action; its button, in the same words, asks nothing.
        val ask = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(home.getString(R.string.pin_feed) in TestHost.texts(it.window!!.decorView)) }
        assertFalse('?' in ask.getButton(DialogInterface.BUTTON_POSITIVE).text)
        waitFor { session.apiManager.fetchUserTopFeed(session.currentUser!!).blockingGet().body()?.id?.takeIf { it == row.feed.id } }
    }

    @Test
    fun myPrizeDrawIsAmongMyFeeds() {
        TestHost.shownRow(myFeedRows().first().itemView.parent as RecyclerView) { "Signed CD" in it }
    }

    @Test
    fun deletingAFeedTakesItOffMyFeeds() {
        val row = myFeedRows()[1]
        pickAndConfirm(row, "Remove")
        waitFor { myFeedIds().takeIf { row.feed.id !in it } }
    }

    /** A feed opened from my list and deleted on its page leaves the list under it. */
    @Test
    fun aFeedDeletedOnItsPageLeavesMyFeeds() {
        val row = myFeedRows()[1]
        val list = row.itemView.parent as RecyclerView
        TestHost.tap(row.clickView)
        val page = TestHost.screen<FeedDetailFragment>(home)
        val own = waitFor { (0 until page.recyclerView.childCount).firstNotNullOfOrNull { page.recyclerView.getChildViewHolder(page.recyclerView.getChildAt(it)) as? FeedViewHolder } }
        pickAndConfirm(own, "Remove")
        waitFor { (!page.isAdded).takeIf { it } }
        @Suppress("UNCHECKED_CAST")
        waitFor { ((list.adapter as DelegateAdapter).currentList as List<Entity2>).takeIf { l -> l.isNotEmpty() && l.none { it.id == row.feed.id } } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun onASmallScreenAllPostsOpensMyFeeds() {
        val (home, insights) = myInsights()
        // Once my songs' ranks and merch are listed, All posts lies below them.
        waitFor { insights.binding.footerBinding.recyclerView.adapter?.itemCount?.takeIf { it > 0 && insights.binding.headerBinding.songRankRecyclerview.adapter!!.itemCount > 0 } }
        TestHost.tap(insights.binding.moreButton)
        val feeds = TestHost.screen<FeedListFragment>(home)
        // Its arrow returns to the insights page; the app stays open.
        TestHost.tap(TestHost.navigationButton(feeds.binding.fragmentCommentAppbar))
        waitFor { (!feeds.isAdded && insights.requireView().isShown).takeIf { it } }
        assertFalse(home.isFinishing)
    }
}
