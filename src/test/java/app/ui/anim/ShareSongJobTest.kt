package app.ui.anim

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.Button
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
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
 * Job 44: the song page's share sheet hands the song's link to the system chooser, and the app
 * the user picks there is reported to the API as a share.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareSongJobTest : StandInTest() {

    @Suppress("DEPRECATION")
    @Test
    fun theSongsLinkGoesToTheChooserAndTheShareIsCounted() {
        val app = RuntimeEnvironment.getApplication() as SVApplication
        // Every device has the system's chooser.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SONG, Song(id = "s1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val page = waitFor { home.fragments[0].childFragmentManager.fragments.filterIsInstance<SongDetailFragment>().firstOrNull() }
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        TestHost.tap(page.pageBinding().sectionOne.shareButton)
        val sheet = waitFor { ShadowDialog.getLatestDialog() as? ShareBottomSheetDialog }
        // The sheet's buttons say where each one shares.
        assertEquals(listOf(R.string.share_sheet_system, R.string.share_sheet_more, R.string.share_sheet_wechat_moments, R.string.share_sheet_wechat_chat).map { home.getString(it) },
            listOf(R.id.songButton, R.id.musicianButton, R.id.albumButton, R.id.occasionButton).map { sheet.findViewById<Button>(it)!!.text.toString() })
        TestHost.tap(sheet.findViewById<Button>(R.id.songButton)!!)

        val chooser = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Harbour Lights"))
        // The user picks an app; the chooser tells the app's receiver through the sender it was given,
        // and the receiver reports the share.
        chooser.extras!!.keySet().firstNotNullOf { chooser.extras!!.get(it) as? IntentSender }
            .sendIntent(home, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "Compose")), null, null)
        waitFor { app.apiManager.endpoint.getSong("s1").blockingGet().body()?.shareCount?.takeIf { it == 1 } }
    }
}
