/*
 * Drives a song's comment list, its reply threads, the song page's preview and the timeline
 * through TestHost helpers. Each test signs in as the user it needs and acts through taps, menus
 * and dialogs. It then waits until both the API endpoint and the shown rows agree. The tests of
 * the class share the server's data, so checks avoid exact counts another test may change, and
 * some tests undo what they add.
 */
package app.comments.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.ui.SwitchDialog
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.commentRow
import com.lorvinix.lorvinix.TestHost.pickFromMenu
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 42: a song's comments, opened from its page, are read, replied to and deleted (liking and
 * reporting: [CommentLikeJobTest]); job 55: a comment's menu blocks its author.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentsJobTest : StandInTest() {

    /**
     * A getter rather than a stored value, so the endpoint is looked up from the application on
     * every use.
     */
    private val api get() = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint

    @Test
    fun theSongPageOpensItsComments() {
        val (_, comments) = TestHost.openSongComments()
        // The song's row and the count row, then its top-level comments (another test of this
        // class may have deleted one); a comment by a user with a verified phone shows its text.
        TestHost.waitFor { comments.recyclerView.adapter?.itemCount?.takeIf { it >= 3 } }
        // The row lookup is itself the check; its result is not used.
        commentRow(comments.recyclerView, "Reminds me of home.")
    }

    /** A web address in a comment shows as a link in its row. */
    @Test
    fun aWebAddressInACommentIsALink() {
        TestHost.signIn("aurora", "aurora1234")
        // Posted straight through the API, so the comment exists before the list loads; its id is
        // kept for the cleanup.
        val posted = api.postSongComment("s1", "Tour dates at https://example.com/tour", null, null).blockingGet().body()!!
        try {
            val (_, comments) = TestHost.openSongComments()
            val row = commentRow(comments.recyclerView, "Tour dates at https://example.com/tour")
            val text = row.findViewById<TextView>(R.id.feedCommentComment).text as Spanned
            // single() fails when the text has no link or more than one, so only the address may
            // be clickable.
            val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
            // The span must cover exactly the address: "Tour dates at " is 14 characters and the
            // 24-character URL follows, so the span runs from 14 to 38.
            assertEquals("https://example.com/tour", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        } finally {
            // The finally block deletes the comment even when an assert fails, so other tests see
            // the song's comments as before.
            api.deleteComment(posted.id).blockingGet()
        }
    }

    /** A reply sent in a comment's thread is listed there with the count up; opened again, the thread shows its parent, count and reply. */
    @Test
    fun aReplyThreadOpensAndItsSendButtonReplies() {
        TestHost.signIn("aurora", "aurora1234")
        val (home, comments) = TestHost.openSongComments()
        TestHost.tap(commentRow(comments.recyclerView, "Reminds me of home."))
        val thread = TestHost.screen<ChildCommentFragment>(home)
        // Before replying, the thread's count row must read "0 comments", the baseline the later
        // "1 comments" is checked against.
        commentRow(thread.recyclerView, "0 comments")
        TestHost.tap(thread.parentBinding.commentSendButton)
        // The send button starts SendCommentActivity with the parent comment under PARENT_COMMENT;
        // building the activity from that intent makes the reply go to c3.
        val reply = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(SendCommentActivity::class.java.name, reply.component?.className)
        // The one-argument getParcelableExtra is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("c3", reply.getParcelableExtra<Comment>("PARENT_COMMENT")!!.id)
        val send = Robolectric.buildActivity(SendCommentActivity::class.java, reply).setup().get()
        send.binding.pageContent.socialText.setText("Salt in the chorus, love it")
        TestHost.tap(send.binding.pageContent.actionButton)
        // The open thread updates in place after the send, without being reopened.
        commentRow(thread.recyclerView, "1 comments")
        commentRow(thread.recyclerView, "Salt in the chorus, love it")
        // Opening the comments again gives a fresh screen, so the parent, count and reply are
        // checked as loaded anew.
        val (again, list) = TestHost.openSongComments()
        TestHost.tap(commentRow(list.recyclerView, "Reminds me of home."))
        val reopened = TestHost.screen<ChildCommentFragment>(again).recyclerView
        listOf("Reminds me of home.", "1 comments", "Salt in the chorus, love it").forEach { commentRow(reopened, it) }
    }

    @Test
    fun myCommentIsDeletedAndAnUnverifiedPhoneIsAskedFor() {
        TestHost.signIn()
        val (home, comments) = TestHost.openSongComments()
        // The default user's own comment is found by the cell_phone_number_alert string; its
        // author has no verified phone, as the end of this test shows.
        val mine = commentRow(comments.recyclerView, comments.getString(R.string.cell_phone_number_alert))
        pickFromMenu(mine, "Delete")
        val delete = ShadowDialog.getLatestDialog() as AlertDialog
        TestHost.tap(delete.getButton(AlertDialog.BUTTON_POSITIVE))
        // Polls the song's comments from the API until c1 is gone from the results.
        waitFor { api.getSongComments("s1", false, 0, 20).blockingGet().body()?.results?.takeIf { l -> l.none { it.id == "c1" } } }
        waitFor {
            // Texts from every shown row are flattened; exactly one "Reminds me of home." must
            // remain, so the other comment is neither lost nor shown twice.
            val shown = (0 until comments.recyclerView.childCount).flatMap { texts(comments.recyclerView.getChildAt(it)) }
            shown.takeIf { it.count { t -> t == "Reminds me of home." } == 1 && comments.getString(R.string.cell_phone_number_alert) !in it }
        }
        // The list's count and the song's page under it follow: one comment is left.
        TestHost.shownRow(comments.recyclerView) { "1 comments" in it }
        waitFor { TestHost.screen<SongDetailFragment>(home).pageBinding().commentCount.text.toString().takeIf { it == "1" } }
        // Another user's comment offers no delete.
        TestHost.longPress(commentRow(comments.recyclerView, "Reminds me of home."))
        TestHost.idle()
        // The long-press menu is a popup window whose content is a ListView; its items are
        // compared by their string form.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertFalse((0 until menu.adapter.count).any { menu.adapter.getItem(it).toString() == "Delete" })

        // Without a verified phone the thread's send button asks for one.
        TestHost.tap(commentRow(comments.recyclerView, "Reminds me of home."))
        val thread = TestHost.screen<ChildCommentFragment>(home)
        TestHost.tap(thread.parentBinding.commentSendButton)
        // The delete dialog stays the latest until a new one opens, so it is excluded by identity
        // and the new one must be showing.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== delete && it.isShowing } }
        assertTrue(comments.getString(R.string.message_menu_send_message_title) in texts(dialog.window!!.decorView))
    }

    /** A feed removed from the thread of one of its comments, opened from the timeline, leaves the timeline too. */
    @Test
    fun aFeedRemovedInACommentsThreadLeavesTheTimeline() {
        TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val timeline = TestHost.followingFeeds(home)
        TestHost.tap(TestHost.feedRow(timeline, "f1").clickView)
        val page = TestHost.screen<com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment>(home)
        TestHost.tap(commentRow(page.recyclerView, page.getString(R.string.cell_phone_number_alert)))
        val thread = TestHost.screen<ChildCommentFragment>(home)
        // The feed's row in the thread has its own reaction bar; its second image leads to the
        // popup that offers Remove.
        TestHost.tap(TestHost.feedRow(thread.recyclerView, "f1").itemView.findViewById(R.id.reactionBarSecondImage))
        TestHost.pickInPopup("Remove")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // Removing the feed closes the thread, seen here as the fragment no longer being added.
        waitFor { (!thread.isAdded).takeIf { it } }
        home.onBackPressed()
        // The timeline must still list feeds but none with id f1; isNotEmpty keeps an empty or not
        // yet redrawn list from passing the none check.
        waitFor { (0 until timeline.childCount).map { timeline.getChildViewHolder(timeline.getChildAt(it)) }.filterIsInstance<feed.adapter.FeedViewHolder>().takeIf { l -> l.isNotEmpty() && l.none { it.feed.id == "f1" } } }
    }

    /** A comment deleted from the song page's preview, once asked, leaves the preview. */
    @Test
    fun aCommentDeletedOnTheSongPageLeavesItsPreview() {
        TestHost.signIn("aurora", "aurora1234")
        api.postSongComment("s1", "See you on tour.", null, null).blockingGet()
        // Home started with EXTRA_SONG opens straight onto the song page for s1, whose preview
        // lists its comments.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SONG, Song(id = "s1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val preview = TestHost.screen<SongDetailFragment>(home).pageBinding().feedSection.listLayout.recyclerView
        pickFromMenu(TestHost.shownRow(preview) { "See you on tour." in it }, "Delete")
        // This dialog is the platform android.app.AlertDialog, unlike the others here; both
        // classes take DialogInterface's BUTTON_POSITIVE.
        TestHost.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { api.getSongComments("s1", false, 0, 20).blockingGet().body()?.results?.takeIf { l -> l.none { it.comment == "See you on tour." } } }
        // isNotEmpty makes sure the preview has rows again, so the missing comment is not just an
        // empty redraw.
        waitFor { (0 until preview.childCount).flatMap { texts(preview.getChildAt(it)) }.takeIf { it.isNotEmpty() && "See you on tour." !in it } }
    }

    @Test
    fun anotherUsersCommentBlocksItsAuthorOnceAsked() {
        TestHost.signIn()
        val (_, comments) = TestHost.openSongComments()
        // The row says who wrote the comment.
        val row = TestHost.shownRow(comments.recyclerView) { "Reminds me of home." in it && "Milo Fan" in it }
        pickFromMenu(row, "Block user")
        // The question is a SwitchDialog in the comments fragment's child manager; waiting for its
        // view means it is laid out before its texts are read.
        val ask = waitFor { comments.childFragmentManager.fragments.filterIsInstance<SwitchDialog>().firstOrNull()?.view }
        // The message argument prints every text found, so a failure shows what the question said.
        assertTrue(texts(ask).toString(), texts(ask).containsAll(listOf(comments.getString(R.string.general_block_user), comments.getString(R.string.block_user_delete_comments))))
        TestHost.tap(ask.findViewById(R.id.positiveBtn))
        // Polls the block list the API returns for "4" until an entry appears, and keeps it for
        // the cleanup.
        val block = waitFor { api.getBlockList("4").blockingGet().body()?.results?.firstOrNull() }
        // It tells so.
        waitFor { texts(comments.requireActivity().window.decorView).firstOrNull { it == comments.getString(R.string.server_error_5600) } }
        // Deletes the block so it does not carry over to the other tests of the class.
        api.deleteBlockedUser(block.id).blockingGet()
    }

    /** The block question, shown when the system re-creates Home, is closed with it, not left with buttons that do nothing. */
    @Test
    fun aBlockQuestionDoesNotOutliveARecreatedHome() {
        TestHost.signIn()
        // openSongComments also returns the activity controller, which is needed to recreate Home.
        val (_, comments, controller) = TestHost.openSongComments()
        pickFromMenu(commentRow(comments.recyclerView, "Reminds me of home."), "Block user")
        waitFor { comments.childFragmentManager.fragments.filterIsInstance<SwitchDialog>().firstOrNull()?.view }
        controller.recreate()
        TestHost.idle()
        // Collects the fragments of every nested child manager, since the question lives among the
        // comments fragment's children rather than at the top level.
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // No SwitchDialog anywhere may still be showing after the recreation; one whose dialog is
        // null counts as not showing.
        assertTrue(all(controller.get().supportFragmentManager).filterIsInstance<SwitchDialog>().none { it.dialog?.isShowing == true })
    }
}
