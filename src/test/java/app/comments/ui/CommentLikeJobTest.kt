package app.comments.ui

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.ui.LikesFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.commentRow
import com.lorvinix.lorvinix.TestHost.pickFromMenu
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 42: a comment is liked from its row, its count lists who liked it, and it is reported. A
 * class of its own, as a reported comment stays folded for the other tests of a class.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentLikeJobTest : StandInTest() {

    private val api get() = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint

    @Test
    fun aCommentIsLikedItsLikersShownAndItIsReported() {
        TestHost.signIn("aurora", "aurora1234")
        val (home, comments) = TestHost.openSongComments()
        val c3 = commentRow(comments.recyclerView, "Reminds me of home.")
        TestHost.tap(c3.findViewById(R.id.commentLikeButton))
        waitFor { api.getDetailComment("c3").blockingGet().body()?.isLike?.takeIf { it } }
        // The row shows the new count; the count lists who liked it.
        val count = waitFor { commentRow(comments.recyclerView, "Reminds me of home.").findViewById<TextView>(R.id.commentLikeCount).takeIf { it.text.contains("1") } }
        TestHost.tap(count)
        val likers = TestHost.screen<LikesFragment>(home)
        waitFor { texts(likers.requireView()).firstOrNull { it == "Aurora Lane" || it == "aurora" } }
        likers.parentFragmentManager.popBackStackImmediate()

        // Report asks first, then reports it; it leaves the like as it is.
        pickFromMenu(commentRow(comments.recyclerView, "Reminds me of home."), "Report")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { api.getDetailComment("c3").blockingGet().body()?.shouldFold?.takeIf { it } }
        assertEquals(true, api.getDetailComment("c3").blockingGet().body()!!.isLike)
    }

    /** A reply that nobody liked yet is reported from its menu too. */
    @Test
    fun aReplyWithoutLikesIsReported() {
        TestHost.signIn()
        val (home, comments) = TestHost.openSongComments()
        TestHost.tap(commentRow(comments.recyclerView, comments.getString(R.string.cell_phone_number_alert)))
        val thread = TestHost.screen<ChildCommentFragment>(home)
        pickFromMenu(commentRow(thread.recyclerView, "Thank you!"), "Report")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { api.getDetailComment("c2").blockingGet().body()?.shouldFold?.takeIf { it } }
    }
}
