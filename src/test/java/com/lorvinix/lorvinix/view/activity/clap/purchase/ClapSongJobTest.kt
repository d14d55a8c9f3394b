package com.lorvinix.lorvinix.view.activity.clap.purchase

import android.app.AlertDialog
import app.clap5.ClapPresenter
import app.core.SessionManager
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Job 66: clapping a song, from the player's clap button, with the claps the listener already has;
 * a clap beyond them is refused with the server's reason; buying claps is refused, since no
 * purchase is verified here. A song whose artist takes no claps shows no clap button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class ClapSongJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    /**
     * Opens the clap screen for Harbour Lights as a listener does: the song played from the
     * charts, the player swiped up, its clap button (Aurora Lane takes claps). A billing client
     * that reconnects on its own counts as ready, so the screen fetches the products once by
     * itself; a second fetch would replace the list under a tapped row.
     */
    private fun openClapScreen(): ClapSongActivity {
        val host = PlaybackHost().also { host = it }
        val home = host.playChartSong("Harbour Lights").first
        val player = host.swipeThePlayerUp(home)
        TestHost.tap(waitFor { player.binding.playerClap.takeIf { it.isShown && it.isEnabled && it.text.isNotBlank() } })
        return Robolectric.buildActivity(ClapSongActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The claps that the signed-in listener has left, as the stand-in counts them. */
    private fun clapsLeft(session: SessionManager) = session.apiManager.endpoint.getClapsCredits().blockingGet().body()!!.credits!!

    @Test
    fun clappingASongSpendsTheListenersClaps() {
        val session = TestHost.signIn()
        // The class's tests share the stand-in, so the claps are counted from what is left now.
        val before = clapsLeft(session)
        val clap = openClapScreen()
        val list = clap.binding.content.recyclerView
        waitFor { list.getChildAt(0) }
        TestHost.tap(list.getChildAt(0))
        // The first step's button says that it goes on with the picked claps.
        assertEquals(listOf(clap.getString(R.string.jobsstudio_clap_next)), TestHost.texts(clap.binding.content.bottomButton))
        TestHost.tap(clap.binding.content.bottomButton)
        clap.step2StubBinding.commentField.setText("Lovely tune")
        TestHost.tap(clap.step2StubBinding.submitButton)
        // The clap's own answer, whichever of the screen's dialogs came last.
        val done = clap.getString(R.string.clap_purchase_success)
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { (it as? AlertDialog)?.let { d -> shadowOf(d).title?.toString() == done } == true } }
        assertEquals(before - 10, clapsLeft(session))
        // Night Bus Band takes no claps: the player shows no clap button for Neon Rain.
        val player = host!!.swipeThePlayerUp(host!!.playChartSong("Neon Rain").first)
        waitFor { player.binding.playerClap.takeIf { !it.isShown } }
    }

    @Test
    fun aClapBeyondTheClapsLeftIsRefusedWithTheReason() {
        val session = TestHost.signIn()
        val me = session.currentUser!!.id
        // The listener spends their claps until 10 are left.
        while (clapsLeft(session) > 10) {
            session.apiManager.endpoint.postSongClaps("s1", if (clapsLeft(session) >= 60) "claps_50" else "claps_10", me, null).blockingGet()
        }
        val clap = openClapScreen()
        val list = clap.binding.content.recyclerView
        // 50 claps, with 10 left.
        TestHost.tap(waitFor { list.getChildAt(1) })
        TestHost.tap(clap.binding.content.bottomButton)
        // A clap is posted with its comment; an empty one only brings the keyboard back.
        clap.step2StubBinding.commentField.setText("Encore!")
        TestHost.tap(clap.step2StubBinding.submitButton)
        val refused = clap.getString(R.string.clap_purchase_error_title)
        val dialog = waitFor { ShadowDialog.getShownDialogs().firstOrNull { (it as? AlertDialog)?.let { d -> shadowOf(d).title?.toString() == refused } == true } }
        assertTrue(shadowOf(dialog as AlertDialog).message.toString().contains("Not enough claps"))
        val thanked = clap.getString(R.string.clap_purchase_success)
        assertFalse(ShadowDialog.getShownDialogs().any { (it as? AlertDialog)?.let { d -> shadowOf(d).title?.toString() == thanked } == true })
        assertEquals(10, session.apiManager.endpoint.getClapsCredits().blockingGet().body()!!.credits)
    }

    @Test
    fun aBoughtPurchaseIsRefusedAndGivesNoClaps() {
        val session = TestHost.signIn()
        val clap = openClapScreen()
        val id = session.currentUser!!.id
        val purchase = Purchase(
            """{"orderId":"GPA.1","productId":"claps_10","purchaseState":0,"purchaseToken":"t1","obfuscatedAccountId":"$id","obfuscatedProfileId":"$id"}""",
            "signature"
        )
        (clap.presenter as ClapPresenter).iapManager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        val dialog = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals("Purchase failed", org.robolectric.Shadows.shadowOf(dialog).title.toString())
        assertEquals(120, session.apiManager.endpoint.getClapsCredits().blockingGet().body()!!.credits)
    }
}
