package com.lorvinix.lorvinix.view.activity.clap.clapagree

import android.app.Activity
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job 68: an accredited artist who has not accepted the clap terms opens them from her income
 * page, reads them and agrees, which turns claps on for her.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ClapAgreementJobTest : StandInTest() {

    @Test
    fun theArtistReadsAndAcceptsTheClapTerms() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // Aurora has not accepted the terms yet.
        session.saveUser(session.apiManager.updateClapsConfig(false, false).blockingGet().body()!!)
        val income = TestHost.clapIncome()
        TestHost.tap(income.binding.openClapHint)
        val opened = shadowOf(income.requireActivity()).nextStartedActivityForResult.intent
        val terms = Robolectric.buildActivity(ClapAgreementActivity::class.java, opened).setup().get()
        waitFor { terms.binding.messageText.text.toString().takeIf { it.contains("Claps turn into income for artists.") } }
        TestHost.tap(terms.binding.agreeButton)
        waitFor { terms.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        assertTrue(shadowOf(terms).resultIntent.getBooleanExtra("RESULT_OF_TERMS_OF_SERVICE", false))
        val config = session.apiManager.fetchMyProfile().blockingGet().body()!!.userClapConfig!!
        assertTrue(config.agreementAccepted == true && config.clapEnabled == true)
        // Back on the income page the hint is gone and the switch is on, also when it is opened again.
        shadowOf(income.requireActivity()).receiveResult(opened, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        waitFor { income.binding.takeIf { !it.openClapHint.isShown && it.clapSwitch.isEnabled } }
        val reopened = TestHost.clapIncome()
        assertTrue(!reopened.binding.openClapHint.isShown && reopened.binding.clapSwitch.isEnabled)
    }
}
