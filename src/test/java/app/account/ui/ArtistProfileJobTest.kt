package app.account.ui

import app.core.ArtistType
import app.core.SessionManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity
import com.lorvinix.lorvinix.view.widget.EditingInputContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 17: an artist picks another artist type for the artist profile and saves it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ArtistProfileJobTest : StandInTest() {

    /** Signs in, opens the editor, picks Group in the artist type picker and saves. */
    private fun pickGroupAndSave(username: String, password: String, shownType: String): SessionManager {
        val session = TestHost.signIn(username, password)
        val activity = Robolectric.buildActivity(ArtistProfileActivity::class.java).setup().get()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.container) as EditArtistProfileFragment
        val type = editor.requireView().findViewById<EditingInputContent>(R.id.firstInput)
        val typeText = { type.content.text.toString() }
        waitFor { typeText().takeIf { it == shownType } }

        TestHost.tap(type)
        val picker = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ArtistTypeFragment>().firstOrNull { it.view != null } }
        TestHost.tap(picker.binding.thirdRadio)
        TestHost.tap(picker.binding.bottomButton)
        waitFor { typeText().takeIf { it == activity.getString(R.string.artist_type_group) } }

        TestHost.tap(editor.requireView().findViewById(R.id.doneBtn))
        waitFor { activity.isFinishing.takeIf { it } }
        return session
    }

    @Test
    fun aPickedArtistTypeIsSaved() {
        val session = pickGroupAndSave("aurora", "aurora1234", RuntimeEnvironment.getApplication().getString(R.string.artist_type_band))
        assertEquals(ArtistType.GROUP, session.apiManager.fetchMyProfile().blockingGet().body()!!.artistProfile!!.artistType)
    }

    /** Without a profile the editor starts blank, and saving creates the profile. */
    @Test
    fun aUserWithoutAProfileCreatesOne() {
        val session = pickGroupAndSave("demo", "demo1234", RuntimeEnvironment.getApplication().getString(R.string.label_pick_one))
        assertEquals(ArtistType.GROUP, session.apiManager.fetchMyProfile().blockingGet().body()!!.artistProfile!!.artistType)
    }
}
