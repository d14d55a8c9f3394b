package com.lorvinix.lorvinix.view.activity.sendcomment

import android.content.Intent
import android.graphics.Rect
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 43: writing a comment on a song, from the send button of its comment list; a listener needs a verified phone to comment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SendCommentJobTest : StandInTest() {

    /** Opens song s1's comments as its page does and taps their send button; gives the screen that the tap asks for. */
    private fun tapSendOnTheSongsComments(): Intent? {
        val (home, comments) = TestHost.openSongComments()
        waitFor { comments.recyclerView.adapter?.itemCount?.takeIf { it >= 4 } }
        TestHost.tap(comments.parentBinding.commentSendButton)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aCommentSentFromTheSongsCommentsIsPosted() {
        // A listener with a verified phone may comment.
        val session = TestHost.signIn("aurora", "aurora1234")
        val next = tapSendOnTheSongsComments()
        assertEquals(SendCommentActivity::class.java.name, next!!.component!!.className)
        val send = Robolectric.buildActivity(SendCommentActivity::class.java, next).setup().get()
        // No GIF is picked, so its remove icon doesn't show.
        assertFalse(send.binding.pageContent.firstIcon.isShown)
        // "@" and the start of a name offer the users it matches, each on a row of its own height
        // under the one before, all shown at once on a small screen; the one picked is mentioned.
        val text = send.binding.pageContent.socialText
        text.setText("Great chorus @n")
        text.setSelection(text.length())
        val users = send.binding.pageContent.listView
        waitFor { users.adapter?.itemCount?.takeIf { it == 4 && !users.isLayoutRequested } }
        val rows = (0 until users.childCount).map { users.getChildAt(it) }.filter { it.isShown && it.getGlobalVisibleRect(Rect()) }
        assertEquals(listOf("Aurora Lane", "Demo Listener", "Milo Fan", "Night Bus Band"), rows.map { texts(it).single() }.sorted())
        assertTrue(rows.all { it.height in 1 until users.height / 4 })
        rows.zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
        TestHost.tap(rows.first { "Night Bus Band" in texts(it) })
        // The input stands below the title bar and beside its Send button, not under them.
        fun bounds(v: android.view.View) = IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val input = bounds(text)
        assertTrue(input.top >= bounds(send.binding.pageContent.headerBlock.root).bottom)
        assertFalse(Rect.intersects(input, bounds(send.binding.pageContent.actionButton)))
        TestHost.tap(send.binding.pageContent.actionButton)
        waitFor {
            session.apiManager.fetchSongComments("s1", 0, 50, true).blockingGet().body()!!.results
                .firstOrNull { it.comment!!.startsWith("Great chorus <@3>") && it.user?.username == "aurora" }
        }
        // Opened again, the song's comments count it and show it with the name it mentions.
        val comments = TestHost.openSongComments().second.recyclerView
        TestHost.shownRow(comments) { "3 comments" in it }
        TestHost.shownRow(comments) { it.any { t -> t.startsWith("Great chorus @Night Bus Band") } }
    }

    @Test
    fun aListenerWithoutAVerifiedPhoneIsAskedToVerifyItFirst() {
        TestHost.signIn()
        assertNull(tapSendOnTheSongsComments())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
