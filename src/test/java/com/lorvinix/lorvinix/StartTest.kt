package com.lorvinix.lorvinix

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lorvinix.lorvinix.TestHost.idle
import com.lorvinix.lorvinix.TestHost.waitFor
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start, as a user makes it: the launcher intent through SVApplication and SplashActivity to
 * HomeActivity with its five tabs, against the API stand-in. Also the README's start command:
 * it leaves a screenshot and the visible texts of the screen it reaches in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest : StandInTest() {

    @Test
    fun theLauncherReachesHomeWithItsFiveTabs() {
        val app = RuntimeEnvironment.getApplication() as SVApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()
        // The first start shows the privacy policy from the stand-in; the user consents.
        val policy = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        TestHost.tap(policy.getButton(DialogInterface.BUTTON_POSITIVE))
        val next: Intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
        repeat(30) { idle() }
        assertEquals(5, home.binding.bottomNav.menu.size())
        // Every tab shows its label, the selected one and the other four.
        for (tab in (0 until 5).map { home.binding.bottomNav.menu.getItem(it) }) {
            assertEquals(listOf(tab.title.toString()), TestHost.texts(home.binding.bottomNav.findViewById(tab.itemId)))
        }
        // Each tab's container holds its root screen, made by the program itself.
        assertEquals(5, home.fragments.size)
        home.fragments.forEach { assertTrue(it.childFragmentManager.fragments.isNotEmpty()) }
        val root = home.window.decorView
        File("target/start").mkdirs()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        File("target/start/texts.txt").writeText(texts.joinToString("\n") + "\n")
        // Discover shows the song of the day that the stand-in serves.
        assertTrue(texts.toString(), "Harbour Lights" in texts)
    }
}
