/*
 * Drives the associates sort screen as a user would. It signs in, adds a second associate through
 * the API, and opens the association from the Library tab, then the sort screen from the
 * association's counter text. It drags the second associate's handle above the first, taps done,
 * and reads the stored order back from the API. Each touch event is followed by an idle, so the
 * queued work runs before the next event.
 */
package com.lorvinix.lorvinix.view.activity.association

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 18: an artist sorts the associates of their association, opened from the Library tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AssociatesSortJobTest : StandInTest() {

    @Test
    fun aNewOrderOfTheAssociatesIsSaved() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // Aurora's association holds Night Bus Band; Milo Fan joins it after them.
        session.apiManager.endpoint.addAssociate("4").blockingGet()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(TestHost.libraryTab(home).binding.footer.buttonFive)
        val association = Robolectric.buildActivity(AssociationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestHost.tap(association.binding.counterText)
        val sort = Robolectric.buildActivity(AssociatesSortActivity::class.java, shadowOf(association).nextStartedActivityForResult.intent).setup().get()
        val list = sort.binding.sortListView
        // A header row, then the associates in their stored order.
        waitFor { list.getChildAt(1)?.takeIf { "Night Bus Band" in texts(it) } }
        // This is the order before the drag, so the later assertions show a real change.
        assertEquals(listOf("Night Bus Band", "Milo Fan"), sort.adapter.getAssociates().map { it.toUser.profile!!.nickname })

        // The user holds Milo Fan's drag handle and drags the row up onto Night Bus Band's row.
        val (above, row) = list.getChildAt(1) to list.getChildAt(2)
        val handle = row.findViewById<View>(R.id.dragButton)
        // Centre of the drag handle in the list's coordinates: the row's offset in the list plus
        // the handle's offset in the row.
        val x = row.left + handle.left + handle.width / 2f
        val y = row.top + handle.top + handle.height / 2f
        // The gap between the two rows' tops plus 4 px, so the finger ends just above the upper
        // row's top. Example: rows with tops 100 and 200 give a rise of 104.
        val rise = row.top - above.top + 4f
        fun touch(action: Int, dy: Float) {
            // Subtracting dy moves the finger up. Every event uses down time 0 and the same x.
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y - dy, 0))
            TestHost.idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Four equal moves (with a rise of 104: 26, 52, 78, 104) give the drag gradual motion
        // instead of one jump.
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, rise * step / 4)
        touch(MotionEvent.ACTION_UP, rise)
        // Waits until the adapter has swapped the rows after the drop.
        waitFor { sort.adapter.getAssociates().takeIf { it.first().toUser.profile!!.nickname == "Milo Fan" } }
        TestHost.tap(sort.binding.sortDoneButton)
        waitFor { sort.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(sort).resultCode)
        // Sorting by the stored order field makes the check independent of the order in which the
        // response lists the results.
        val stored = session.apiManager.fetchAssociates("1", 0, 20, true).blockingGet().body()!!.results.sortedBy { it.order }
        assertEquals(listOf("Milo Fan", "Night Bus Band"), stored.map { it.toUser.profile!!.nickname })
    }
}
