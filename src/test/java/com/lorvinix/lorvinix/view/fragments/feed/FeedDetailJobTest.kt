package com.lorvinix.lorvinix.view.fragments.feed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.core.Entity2
import app.comment4.CommentItems
import app.core.SessionManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 61: a feed tapped in the timeline opens its detail page, with the feed and its comments;
 * there a vote counts at once, the pictures open full screen, and the author pins or deletes it.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so several feed rows are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class FeedDetailJobTest : StandInTest() {

    private lateinit var home: HomeActivity
    private lateinit var timeline: RecyclerView

    /** The timeline's row of feed [id], as the user scrolls down to it. */
    private fun timelineRow(id: String): FeedViewHolder = TestHost.feedRow(timeline, id)

    /** Opens the page of feed [id] from the timeline's Following list, as the user taps it. */
    private fun openFeed(id: String): FeedDetailFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        timeline = TestHost.followingFeeds(home)
        TestHost.tap(timelineRow(id).clickView)
        return TestHost.screen<FeedDetailFragment>(home)
    }

    /** The row of the page's own feed, once shown. */
    private fun feedRow(page: FeedDetailFragment): FeedViewHolder = waitFor {
        (0 until page.recyclerView.childCount).firstNotNullOfOrNull { page.recyclerView.getChildViewHolder(page.recyclerView.getChildAt(it)) as? FeedViewHolder }
    }

    /** Opens the feed's more menu, picks [item] and confirms the question that follows. */
    private fun pickAndConfirm(page: FeedDetailFragment, item: String) {
        TestHost.tap(feedRow(page).itemView.findViewById<android.view.View>(R.id.reactionBarSecondImage))
        TestHost.pickInPopup(item)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun topFeed(session: SessionManager) = session.apiManager.fetchUserTopFeed(session.currentUser!!).blockingGet().body()?.id

    @Test
    fun aTappedFeedShowsItselfAndItsComments() {
        TestHost.signIn()
        val detail = openFeed("f1")
        waitFor { detail.adapter3.currentList.filterIsInstance<CommentItems.CommentItem>().firstOrNull { it.comment.comment == "Can't wait!" } }
        // Its one comment is by a listener whose phone is not verified: the row warns in place of the text.
        val shown = waitFor { TestHost.texts(detail.recyclerView).takeIf { detail.getString(R.string.cell_phone_number_alert) in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith("New song out Friday!") })
    }

    @Test
    fun aVoteOnThePageShowsItsCount() {
        TestHost.signIn()
        val detail = openFeed("f4")
        val poll = feedRow(detail).feed.content!!.actionObject as PollActionObject
        val choice = poll.choices!!.first()
        fun choiceView(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.startsWith(choice.text!!) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { choiceView(v.getChildAt(it)) }
            else -> null
        }
        TestHost.tap(waitFor { choiceView(detail.recyclerView) })
        waitFor { TestHost.texts(detail.recyclerView).takeIf { "${choice.text} (1)" in it } }
    }

    @Test
    fun aFeedsPictureOpensFullScreenAndClosesAgain() {
        TestHost.signIn()
        val detail = openFeed("f2")
        val image = waitFor {
            (0 until detail.recyclerView.childCount).firstNotNullOfOrNull {
                (detail.recyclerView.getChildViewHolder(detail.recyclerView.getChildAt(it)) as? FeedImageDelegateAdapter.FeedImageViewHolder)?.boundView
            }
        }
        TestHost.tap(image)
        val opened = shadowOf(home).nextStartedActivity
        val viewer = Robolectric.buildActivity(FullScreenImageActivity::class.java, opened).setup().get()
        TestHost.tap(viewer.binding.content.closeImage)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun theAuthorPinsAFeedAndDeletesAnother() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // Pinning Studio day makes it aurora's top feed in place of the one pinned before; the page
        // shows it pinned at once, and so does the timeline under it, where New song out Friday
        // (f1) is pinned no more.
        val studioDay = openFeed("f2")
        pickAndConfirm(studioDay, "Pin to top")
        waitFor { topFeed(session)?.takeIf { it == "f2" } }
        waitFor { feedRow(studioDay).feed.onTop?.takeIf { it } }
        TestHost.tap(feedRow(studioDay).itemView.findViewById<android.view.View>(R.id.reactionBarSecondImage))
        TestHost.pickInPopup("Unpin from top")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        home.onBackPressed()
        waitFor { (!studioDay.isAdded).takeIf { it } }
        timeline = TestHost.followingFeeds(home)
        assertEquals(true, timelineRow("f2").feed.onTop)
        timeline.scrollToPosition(0)
        assertEquals(false, timelineRow("f1").feed.onTop)
        // Deleting the prize draw closes its page, and the feed is gone, from the timeline too.
        val draw = openFeed("f5")
        pickAndConfirm(draw, "Remove")
        waitFor { (!draw.isAdded).takeIf { it } }
        val left = session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results.map { it.id }
        assertTrue(left.toString(), "f5" !in left)
        // The timeline's rows, draw rows included.
        @Suppress("UNCHECKED_CAST")
        waitFor { ((timeline.adapter as DelegateAdapter).currentList as List<Entity2>).takeIf { l -> l.isNotEmpty() && l.none { it.id == "f5" } } }
    }

    /** A comment sent from the page lists there with the older one under the new count; deleted there, it leaves and the count goes down. */
    @Test
    fun aCommentSentAndDeletedOnThePageShowsThere() {
        TestHost.signIn("aurora", "aurora1234")
        val detail = openFeed("f1")
        val older = detail.getString(R.string.cell_phone_number_alert)
        val mine = "Bringing a thermos for the queue"
        waitFor { TestHost.texts(detail.recyclerView).takeIf { "1 comments" in it && older in it } }
        TestHost.tap(detail.parentBinding.commentSendButton)
        val send = Robolectric.buildActivity(SendCommentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        send.binding.pageContent.socialText.setText(mine)
        TestHost.tap(send.binding.pageContent.actionButton)
        waitFor { TestHost.texts(detail.recyclerView).takeIf { "2 comments" in it && older in it && it.count { t -> t == mine } == 1 } }
        TestHost.pickFromMenu(TestHost.commentRow(detail.recyclerView, mine), "Delete")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { TestHost.texts(detail.recyclerView).takeIf { "1 comments" in it && older in it && mine !in it } }
    }
}
