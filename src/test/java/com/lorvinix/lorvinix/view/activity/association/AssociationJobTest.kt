package com.lorvinix.lorvinix.view.activity.association

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.view.association.VerticalAssociateAdapter
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 18: an artist's association lists its associates; tapping one and confirming removes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AssociationJobTest : StandInTest() {

    @Test
    fun aConfirmedAssociateIsRemoved() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val activity = Robolectric.buildActivity(AssociationActivity::class.java).setup().get()
        waitFor { activity.binding.descriptionInput.inputText.text.toString().takeIf { it == "Harbour friends" } }
        val list = activity.binding.recyclerView
        val row = waitFor { list.getChildAt(0)?.takeIf { "Night Bus Band" in texts(it) } }

        TestHost.tap(row)
        TestHost.tap((waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { activity.adapter.currentList.takeIf { it.none { item -> item is VerticalAssociateAdapter.Item.AssociateItem } } }
        assertEquals(0, session.apiManager.fetchAssociates("1", 0, 20, true).blockingGet().body()!!.results.size)
    }
}
