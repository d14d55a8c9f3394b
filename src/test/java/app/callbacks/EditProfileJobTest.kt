/*
 * Exercises the profile editor reached from Settings: renaming, the introduction editor,
 * discarding or saving nothing, and the avatar and cover page. openEditor builds UserEditActivity
 * from the intent that Settings' edit-profile row started. nickname finds the name field afresh
 * from the shown UserEditFragment on every call. Screens started for a result are built from the
 * recorded intent, and their results are handed back by receiveResult. Saved values are read back
 * through fetchMyProfile. Without sign-in, the same row starts LoginActivity.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.ui.UploadAvatarAndCoverFragment
import app.ui.listeners.SettingFragment
import com.canhub.cropper.CropImage
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 14: editing my profile (name, introduction, pictures) from Settings, saving it or leaving it; a guest is sent to log in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditProfileJobTest : StandInTest() {

    /** The profile editor, opened from Settings' edit-profile row. */
    private fun openEditor(): UserEditActivity {
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.secondItem)
        // Robolectric records the started intent instead of launching it. Building from that
        // intent gives an editor opened just as Settings asked.
        return Robolectric.buildActivity(UserEditActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    /**
     * The field is looked up inside refreshLayout. Each call searches the currently shown fragment
     * rather than keeping a reference.
     */
    private fun nickname(editor: UserEditActivity) =
        TestHost.shown<UserEditFragment>(editor).requireView().findViewById<android.view.View>(R.id.refreshLayout).findViewById<EditText>(R.id.editInputText)

    /** Signed out, the edit-profile row leads to the login screen. */
    @Test
    fun aGuestsEditProfileRowOpensTheLogin() {
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.secondItem)
        // With no signIn before it, the same row starts LoginActivity instead of the editor.
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewNicknameAndIntroductionAreSavedAndTheEditorCloses() {
        val session = TestHost.signIn()
        val editor = openEditor()
        val view = TestHost.shown<UserEditFragment>(editor).requireView()
        // The field opens filled with the signed-in user's nickname.
        assertEquals(session.currentUser!!.profile!!.nickname, nickname(editor).text.toString())
        // The picture, covers and introduction rows each say what they edit.
        for ((row, title) in listOf(R.id.firstIcon to R.string.profile_edit_avatar, R.id.secondIcon to R.string.profile_edit_covers, R.id.thirdIcon to R.string.account_edit_user_introduction)) {
            // texts gives a view's strings in order; a row's first string is taken as its title.
            assertEquals(editor.getString(title), texts(view.findViewById(row)).first())
        }
        nickname(editor).setText("Demo Renamed")

        // The introduction has its own editor, which hands the new text back.
        TestHost.tap(view.findViewById(R.id.thirdIcon))
        // The introduction editor is started for a result. The test builds it from that intent and
        // hands its result back by hand.
        val opened = shadowOf(editor).nextStartedActivityForResult
        val intro = Robolectric.buildActivity(EditIntroductionActivity::class.java, opened.intent).setup().get()
        intro.binding.content.editText.setText("Night owl, tea drinker.")
        TestHost.tap(intro.binding.content.bottomButton)
        // Tapping the bottom button must finish the introduction editor, leaving a result code and
        // intent to pass on.
        assertTrue(intro.isFinishing)
        // receiveResult delivers the introduction editor's result to the profile editor, as if
        // that screen had returned.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)

        TestHost.tap(view.findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        // A completed save leaves RESULT_OK on the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Both fields are read from the server after a single save, so both edits went out
        // together.
        val profile = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!
        assertEquals("Demo Renamed", profile.nickname)
        assertEquals("Night owl, tea drinker.", profile.introduction)
    }

    /** A nickname typed back to the saved one is no edit: saving keeps the saved nickname. */
    @Test
    fun aNicknameTypedBackIsNotSaved() {
        val session = TestHost.signIn()
        val editor = openEditor()
        val saved = nickname(editor).text.toString()
        nickname(editor).setText("Demo Renamed")
        // The field holds the saved value again, after a real change in between.
        nickname(editor).setText(saved)
        TestHost.tap(TestHost.shown<UserEditFragment>(editor).requireView().findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        // The save still closes the editor, and the nickname read back is unchanged.
        assertEquals(saved, session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.nickname)
    }

    @Test
    fun leavingAnEditAsksToDiscardItAndSavingNothingJustCloses() {
        TestHost.signIn()
        val editor = openEditor()
        nickname(editor).setText("Half typed")
        // Back with an unsaved nickname raises a dialog instead of closing.
        editor.onBackPressed()
        // The main looper is paused, so queued work, including showing the dialog, runs only when
        // idled.
        TestHost.idle()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(editor.getString(R.string.user_edit_discard_message) in texts(dialog.window!!.decorView))
        // Confirming discards the edit; the editor is finishing right after the tap.
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(editor.isFinishing)

        // Nothing edited: saving sends nothing and just closes.
        val unchanged = openEditor()
        TestHost.tap(TestHost.shown<UserEditFragment>(unchanged).requireView().findViewById(R.id.actionButton))
        assertTrue(unchanged.isFinishing)
        // With nothing changed, the editor closes without RESULT_OK and without any toast.
        assertNotEquals(Activity.RESULT_OK, shadowOf(unchanged).resultCode)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun theAvatarRowOpensThePictureAndCoverPage() {
        TestHost.signIn()
        val editor = openEditor()
        TestHost.tap(TestHost.shown<UserEditFragment>(editor).requireView().findViewById(R.id.firstIcon))
        val page = TestHost.shown<UploadAvatarAndCoverFragment>(editor).requireView()
        val shown = texts(page)
        for (button in listOf(R.string.profile_upload_avatar, R.string.profile_upload_vertical_cover, R.string.profile_upload_horizontal_cover)) {
            assertTrue(editor.getString(button) in shown)
        }
        // The avatar button offers where to take the picture from.
        TestHost.tap(page.findViewById(R.id.upload_avatar_button))
        // The source dialog only has to be showing. Cancelling it clears it before the page's
        // navigation is tried.
        waitFor { ShadowDialog.getLatestDialog() }.also { assertTrue(it.isShowing) }.cancel()
        // The bar's arrow, then Back, return to the editor.
        val form = TestHost.shown<UserEditFragment>(editor).requireView()
        TestHost.tap(TestHost.navigationButton(TestHost.shown<UploadAvatarAndCoverFragment>(editor).binding.toolbar))
        waitFor { form.takeIf { it.isShown } }
        // The covers row opens the same page, so the form is hidden again.
        TestHost.tap(form.findViewById(R.id.secondIcon))
        waitFor { form.takeIf { !it.isShown } }
        editor.onBackPressed()
        waitFor { form.takeIf { it.isShown } }
        // Back only pops the page; the editor stays open.
        assertFalse(editor.isFinishing)
    }

    @Test
    fun aNewPortraitCoverIsSavedAloneOrOnBothCovers() {
        val session = TestHost.signIn()
        // The covers from before the edit are kept to detect when the new one arrives and to check
        // the other cover.
        val before = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!
        // The device has a gallery, from which the user picks a photo.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        val editor = openEditor()
        TestHost.tap(TestHost.shown<UserEditFragment>(editor).requireView().findViewById(R.id.secondIcon))
        val page = TestHost.shown<UploadAvatarAndCoverFragment>(editor).requireView()
        // Each cover shows in its own row.
        fun shown(row: Int) = page.findViewById<View>(row).findViewById<SimpleDraweeView>(R.id.avatar).controller.toString()
        // Each row's picture controller text includes the image address, so the file name after
        // the last slash must appear in it.
        assertTrue(before.verticalCoverImage!!.substringAfterLast('/') in shown(R.id.upload_vertical_cover))
        assertTrue(before.horizontalCoverImage!!.substringAfterLast('/') in shown(R.id.upload_horizontal_cover))

        /** Picks a photo for the portrait cover and answers the question about the other cover with [button]. */
        fun pickPortraitCover(name: String, button: Int) {
            // Each pick starts from the portrait row's upload button.
            TestHost.tap(page.findViewById<View>(R.id.upload_vertical_cover).findViewById(R.id.upload_button))
            val sources = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
            // The second source entry is tapped; the activity it starts for a result is answered
            // below with the photo.
            TestHost.tap(waitFor { sources.listView.getChildAt(1) })
            // A real 640 by 480 PNG is written to the cache, so the editor has a readable file to
            // pass on.
            val photo = Uri.fromFile(File(editor.cacheDir, name).apply {
                outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            })
            // This first result answers the picker with the photo's file address. The editor then
            // starts the crop screen, answered next.
            shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            // The crop screen hands back the cropped photo.
            shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(photo, photo, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
            // The question about the other cover is the newest dialog that is not the source
            // dialog.
            val ask = waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== sources } }
            // Each answer button has its own label, checked before it is tapped.
            val words = if (button == DialogInterface.BUTTON_NEGATIVE) R.string.profile_cover_no_immediate else R.string.profile_006_replace_current
            assertEquals(editor.getString(words), ask.getButton(button).text.toString())
            TestHost.tap(ask.getButton(button))
        }

        // Asked about replacing the other cover, the user saves the photo on this cover only.
        pickPortraitCover("cover.png", DialogInterface.BUTTON_NEGATIVE)
        // The wait ends when the portrait cover read from the server differs from the one before.
        val after = waitFor { session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.takeIf { it.verticalCoverImage != before.verticalCoverImage } }
        // The negative answer leaves the landscape cover as it was.
        assertEquals(before.horizontalCoverImage, after.horizontalCoverImage)
        // The page says so and shows the new cover in the portrait row.
        waitFor { texts(editor.window.decorView).firstOrNull { it == editor.getString(R.string.playlist_copy005_dialog_no_permission_title) } }
        // The portrait row's picture must switch to the newly saved file.
        waitFor { shown(R.id.upload_vertical_cover).takeIf { after.verticalCoverImage!!.substringAfterLast('/') in it } }

        // Another photo replaces both covers.
        pickPortraitCover("both.png", DialogInterface.BUTTON_POSITIVE)
        // After the positive answer, both covers hold the same image.
        val both = waitFor { session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.takeIf { it.verticalCoverImage != after.verticalCoverImage } }
        assertEquals(both.verticalCoverImage, both.horizontalCoverImage)
    }
}
