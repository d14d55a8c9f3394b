package com.lorvinix.lorvinix.view.fragments.feed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.comment4.CommentItems
import app.core.SessionManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.FeedViewHolder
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

    /** Opens the page of feed [id] from the timeline's Following list, as the user taps it. */
    private fun openFeed(id: String): FeedDetailFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = TestHost.followingFeeds(home)
        // The user scrolls down to the feed.
        val row = waitFor {
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FeedViewHolder }
                .firstOrNull { it.feed.id == id && it.clickView.isShown } ?: run { list.scrollBy(0, 300); null }
        }
        TestHost.tap(row.clickView)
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
        // Pinning Studio day makes it aurora's top feed in place of the one pinned before.
        pickAndConfirm(openFeed("f2"), "Pin to top")
        waitFor { topFeed(session)?.takeIf { it == "f2" } }
        // Deleting the prize draw closes its page, and the feed is gone.
        val draw = openFeed("f5")
        pickAndConfirm(draw, "Remove")
        waitFor { (!draw.isAdded).takeIf { it } }
        val left = session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results.map { it.id }
        assertTrue(left.toString(), "f5" !in left)
    }
}
