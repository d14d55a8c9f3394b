package com.lorvinix.lorvinix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout of the app inflates with the app's theme, and every view binding that inflates its
 * layout finds the views it binds there, with the types it declares.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutAndBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        fun attempt(name: String, inflate: () -> Unit) {
            try {
                inflate()
            } catch (t: Throwable) {
                var e = t
                while (e.cause != null) e = e.cause!!
                failures += "$name: ${e.javaClass.simpleName}: ${e.message?.lineSequence()?.first()}"
            }
        }
        // The app's own layouts; a <merge> layout inflates into the parent it is made for. A layout
        // that creates its fragment (a FragmentContainerView naming it) inflates only in its own
        // activity, which its job test opens.
        for (file in File("src/main/res/layout").listFiles()!!.sortedBy { it.name }) {
            val name = file.name.removeSuffix(".xml")
            if (Regex("<androidx.fragment.app.FragmentContainerView[^>]*android:name=").containsMatchIn(file.readText())) continue
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            attempt("layout/$name") { inflater.inflate(id, FrameLayout(activity), file.readText().contains("<merge")) }
        }
        val classes = File("target/classes")
        classes.walkTopDown().filter { it.name.matches(Regex("[A-Za-z0-9]*Binding[0-9]*\\.class")) }.forEach { file ->
            val binding = Class.forName(file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.'))
            val inflate = binding.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                    arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
            } ?: return@forEach
            attempt(binding.name) { inflate.invoke(null, inflater, FrameLayout(activity), false) }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
