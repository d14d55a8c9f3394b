package com.lorvinix.lorvinix.view.fragments.feed

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 59: the feeds that carry a hashtag, opened by a tap on the hashtag in a feed of the timeline. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HashtagFeedJobTest : StandInTest() {

    private lateinit var home: HomeActivity

    /** Signed in as Aurora, taps "#harbour" in her New song out Friday! (f1) on the timeline she follows; gives the hashtag's page. */
    private fun openHarbour() = openHashtag("#harbour", "f1")

    /** Signed in as Aurora, taps [tag] in her feed [id] on the timeline she follows; gives the hashtag's page. */
    private fun openHashtag(tag: String, id: String): HashtagFeedListFragment {
        TestHost.signIn("aurora", "aurora1234")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val timeline = TestHost.followingFeeds(home)
        TestHost.tapWord(TestHost.feedRow(timeline, id).itemView, tag)
        return TestHost.screen(home)
    }

    /** The page lists the feeds with the hashtag; its author opens one and deletes it on its page, and back on the list it is gone. */
    @Test
    fun theFeedsWithTheHashtagAreListedAndADeletedOneLeavesTheList() {
        val page = openHarbour()
        val texts = waitFor { TestHost.texts(page.requireView()).takeIf { t -> t.any { "Studio day" in it } } }
        waitFor { texts.firstOrNull { "New song out Friday!" in it } }
        assertFalse(texts.any { "Live at the depot" in it })
        // No footer of no one's (close icon, Follow) nor empty bar: the posts' list takes the room under the header.
        assertEquals(page.requireView().height - page.binding.pageHeader.root.height, page.binding.feedList.rvFeed.height)
        assertFalse(page.binding.feedList.emptyView.isShown)

        delete(page, "f2")
        waitFor { (page.adapter.currentList as List<*>).takeIf { l -> l.isNotEmpty() && l.none { (it as? app.core.Entity2)?.id == "f2" } } }
    }

    /** Aurora posts the only feed with #tidepool, at the end of its sentence: the tag opens "tidepool" with the feed; deleted there, the page keeps its title and says it has none. */
    @Test
    fun aHashtagWithoutFeedsSaysSo() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val editor = TestHost.openEditor()
        val message = "Tide notes #tidepool."
        editor.binding.bottomBar.postFeedEditText.setText(message)
        // The editor takes the text in: the characters left show under it.
        waitFor { editor.binding.bottomBar.errorHint.text.toString().takeIf { it == "${editor.maxTextLength - message.length}" } }
        TestHost.tap(editor.binding.bottomBar.buttonTwo)
        val id = waitFor { session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results.firstOrNull { it.content?.message == message }?.id }
        val page = openHashtag("#tidepool", id)
        delete(page, id)
        waitFor { page.binding.feedList.emptyView.takeIf { it.isShown && it.height > 0 } }
        assertEquals(listOf("tidepool", "Nothing here yet"), TestHost.texts(page.requireView()))
    }

    /** Opens feed [id] from the hashtag's [page] and deletes it on its own page, as its author does; back on [page]. */
    private fun delete(page: HashtagFeedListFragment, id: String) {
        val list = page.binding.feedList.rvFeed
        val row = waitFor { (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FeedViewHolder }.firstOrNull { it.feed.id == id } }
        TestHost.tap(row.clickView)
        val detail = TestHost.screen<FeedDetailFragment>(home)
        val own = waitFor { (0 until detail.recyclerView.childCount).firstNotNullOfOrNull { detail.recyclerView.getChildViewHolder(detail.recyclerView.getChildAt(it)) as? FeedViewHolder } }
        TestHost.tap(own.itemView.findViewById<View>(R.id.reactionBarSecondImage))
        TestHost.pickInPopup("Remove")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { (!detail.isAdded).takeIf { it } }
    }
}
