package app.comments.ui

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.ui.LikesFragment
import app.comment4.CommentItems
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** The row of [list] that shows [text], once it is laid out. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, text: String): View =
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }

    /** Long-presses [row], as a user opens a comment's menu, and picks [title] in it. */
    private fun pick(row: View, title: String) {
        row.performLongClick()
        TestHost.idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val titles = (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
        menu.performItemClick(null, titles.indexOf(title).also { assertTrue(titles.toString(), it >= 0) }, 0)
        TestHost.idle()
    }

    @Test
    fun aCommentIsLikedItsLikersShownAndItIsReported() {
        TestHost.signIn("aurora", "aurora1234")
        val (home, comments) = TestHost.openSongComments()
        val c3 = row(comments.recyclerView, "Reminds me of home.")
        TestHost.tap(c3.findViewById(R.id.commentLikeButton))
        waitFor { api.getDetailComment("c3").blockingGet().body()?.isLike?.takeIf { it } }
        // The row shows the new count; the count lists who liked it.
        val count = waitFor { row(comments.recyclerView, "Reminds me of home.").findViewById<TextView>(R.id.commentLikeCount).takeIf { it.text.contains("1") } }
        TestHost.tap(count)
        val likers = TestHost.screen<LikesFragment>(home)
        waitFor { texts(likers.requireView()).firstOrNull { it == "Aurora Lane" || it == "aurora" } }
        likers.parentFragmentManager.popBackStackImmediate()

        // Report (offered on a liked comment) asks first, then reports it; it leaves the like as it is.
        pick(row(comments.recyclerView, "Reminds me of home."), "Report")
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { api.getDetailComment("c3").blockingGet().body()?.shouldFold?.takeIf { it } }
        assertEquals(true, api.getDetailComment("c3").blockingGet().body()!!.isLike)
    }
}
