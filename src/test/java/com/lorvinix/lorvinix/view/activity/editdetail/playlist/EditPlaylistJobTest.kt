package com.lorvinix.lorvinix.view.activity.editdetail.playlist

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.adapters.PlayableListFragment
import app.ui.actions.LibraryFragment
import app.ui.EditPlaylistFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.APIEndpointInterface
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Job 50: the owner edits a playlist from its page's menu: renaming it, making it private,
 * writing its introduction and picking its cover is saved and closes the editor, and its page shows
 * the new cover; the red row deletes it once asked and confirmed.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole form is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class EditPlaylistJobTest : StandInTest() {

    private lateinit var api: APIEndpointInterface
    private lateinit var home: HomeActivity

    /** The intent that opened the editor, which its answer goes back to. */
    private lateinit var request: Intent

    /** Demo's playlist [name] in its editor, opened from the Library tab and the playlist's menu. */
    private fun openEditor(name: String): Pair<EditPlaylistActivity, EditPlaylistFragment> {
        val (home, menu) = TestHost.openPlaylistMenu(name)
        this.home = home
        TestHost.tap(TestHost.waitFor { menu.getChildAt(0) })
        TestHost.idle()
        request = shadowOf(home).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(EditPlaylistActivity::class.java, request).setup().get()
        return screen to TestHost.shown(screen)
    }

    @Test
    fun aRenamedPrivatePlaylistIsSavedAndTheEditorCloses() {
        api = TestHost.signIn().apiManager.endpoint
        val (screen, form) = openEditor("Demo Favourites")
        // The form says what its rows and its button are, and no other screen's views stand over it.
        val shown = TestHost.texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(R.string.playable_mark_private, R.string.playlist_edit_introduction, R.string.save).map { screen.getString(it) }))
        assertFalse(screen.findViewById<android.view.View>(R.id.tabView).isShown)
        form.getFormBinding().input.input.setText("Road Songs")
        TestHost.tap(form.binding.switchField.switchBtn)
        // The introduction row opens its editor, which hands the new text back to the form.
        TestHost.writeIntroduction(screen, form.binding.iconOne, "Songs for the long drive.")
        // "Change cover" opens the device's gallery, where the user picks a photo.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        TestHost.tap(form.binding.iconTwo)
        val photo = Uri.fromFile(File(screen.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        TestHost.tap(form.getFormBinding().buttonTwo)
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = api.getPlaylist("p1").blockingGet().body()!!
        assertEquals("Road Songs", saved.name)
        assertEquals(false, saved.isPublic)
        assertEquals("Songs for the long drive.", saved.description)
        // The new cover is stored, and the playlist page under the editor shows it.
        val cover = saved.image!!.substringAfterLast('/')
        assertTrue(saved.image, "/media/upload/" in saved.image!!)
        val page = TestHost.screen<PlayableListFragment>(home)
        waitFor { page.pageBinding().sectionOne.coverImage.controller?.toString()?.takeIf { cover in it } }
    }

    @Test
    fun theDeleteRowDeletesThePlaylistOnlyOnceConfirmed() {
        api = TestHost.signIn().apiManager.endpoint
        val id = api.createNewPlaylist("Old Mixes".toRequestBody(), null, null, null).blockingGet().body()!!.id!!
        val (screen, form) = openEditor("Old Mixes")
        TestHost.tap(form.binding.input)
        // The first time the owner changes their mind.
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        TestHost.idle()
        assertFalse(screen.isFinishing)
        assertEquals(200, api.getPlaylist(id).blockingGet().code())

        TestHost.tap(form.binding.input)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { screen.isFinishing.takeIf { it } }
        // The API no longer gives the deleted playlist.
        assertEquals(404, api.getPlaylist(id).blockingGet().code())
        // The editor's answer takes the user off the playlist's page, back to the Library, which lists it no more.
        shadowOf(home).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val kept = api.getPlaylist("p1").blockingGet().body()!!.name!!
        val library = TestHost.screen<LibraryFragment>(home).requireView()
        waitFor { TestHost.texts(library).takeIf { library.isShown && kept in it && "Old Mixes" !in it } }
        assertTrue(home.fragments.flatMap { it.childFragmentManager.fragments }.none { it is PlayableListFragment && it.isVisible })
    }
}
