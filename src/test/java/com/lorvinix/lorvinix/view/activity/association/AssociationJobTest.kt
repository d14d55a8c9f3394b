/*
 * Opens the association screen from the Library tab's partner button and checks that its
 * description and add-partner label are shown. It then taps the first associate row, confirms the
 * dialog, and expects the row to leave both the adapter and the server's list.
 */
package com.lorvinix.lorvinix.view.activity.association

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.view.association.VerticalAssociateAdapter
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
import org.robolectric.shadows.ShadowDialog

/** Job 18: an artist's association lists its associates; tapping one and confirming removes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AssociationJobTest : StandInTest() {

    @Test
    fun aConfirmedAssociateIsRemoved() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // Aurora's partners open from the Library tab's partner button.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(TestHost.libraryTab(home).binding.footer.buttonFive)
        val activity = Robolectric.buildActivity(AssociationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Waiting for the loaded description ensures the association data has arrived before rows
        // are inspected.
        waitFor { activity.binding.descriptionInput.inputText.text.toString().takeIf { it == "Harbour friends" } }
        // The name field shows only the add-partner label text.
        assertEquals(listOf(activity.getString(R.string.association_add_partner)), texts(activity.binding.nameInput))
        val list = activity.binding.recyclerView
        val row = waitFor { list.getChildAt(0)?.takeIf { "Night Bus Band" in texts(it) } }

        TestHost.tap(row)
        // The positive button of the confirmation dialog carries out the removal.
        TestHost.tap((waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }).getButton(DialogInterface.BUTTON_POSITIVE))
        // Other item types may stay in the adapter's list; only associate items must be gone.
        waitFor { activity.adapter.currentList.takeIf { it.none { item -> item is VerticalAssociateAdapter.Item.AssociateItem } } }
        // The server must also hold no associates after the removal.
        assertEquals(0, session.apiManager.fetchAssociates("1", 0, 20, true).blockingGet().body()!!.results.size)
    }
}
