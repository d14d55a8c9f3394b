package com.lorvinix.lorvinix.view.fragments.feed

import androidx.recyclerview.widget.RecyclerView
import app.account.ui.PresenterFragment
import app.comment4.CommentItems
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 61: a feed tapped in the timeline opens its detail page, with the feed and its comments. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so several feed rows are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class FeedDetailJobTest : StandInTest() {

    @Test
    fun aTappedFeedShowsItselfAndItsComments() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val timeline = TestHost.screen<TimelineFeedFragment>(home)
        // The feeds of the people the user follows.
        timeline.binding.pager.currentItem = 1
        val list = waitFor {
            timeline.childFragmentManager.fragments.filterIsInstance<PresenterFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.firstOrNull { it.childCount > 0 }
        }
        // The user scrolls down to the feed "New song out Friday!".
        val row = waitFor {
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FeedViewHolder }
                .firstOrNull { it.feed.id == "f1" } ?: run { list.scrollBy(0, 300); null }
        }
        TestHost.tap(row.clickView)
        val detail = TestHost.screen<FeedDetailFragment>(home)
        waitFor { detail.adapter3.currentList.filterIsInstance<CommentItems.CommentItem>().firstOrNull { it.comment.comment == "Can't wait!" } }
        // Its one comment is by a listener whose phone is not verified: the row warns in place of the text.
        val shown = waitFor { TestHost.texts(detail.recyclerView).takeIf { detail.getString(R.string.cell_phone_number_alert) in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith("New song out Friday!") })
    }
}
