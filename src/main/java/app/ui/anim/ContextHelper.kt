package app.ui.anim

import androidx.fragment.app.Fragment

/**
 * Names the screen that opens the full-screen image viewer, so the viewer's transition and tracking
 * know where the image came from. Callers use it under several names, all the same key.
 */
object ContextHelper {

    /** The screen's class and this instance, e.g. "FeedListFragment@1a2b3c". */
    @JvmStatic
    fun sourceOf(fragment: Fragment): String =
        fragment.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(fragment))

    @JvmStatic
    fun sourceName(fragment: Fragment): String = sourceOf(fragment)

    @JvmStatic
    fun newKey(fragment: Fragment): String = sourceOf(fragment)

    @JvmStatic
    fun getRequestKey(fragment: Fragment): String = sourceOf(fragment)

    @JvmStatic
    fun captureScreenshot(fragment: Fragment): String = sourceOf(fragment)

    @JvmStatic
    fun getNavEventId(fragment: Fragment): String = sourceOf(fragment)

    @JvmStatic
    fun generateId(fragment: Fragment): String = sourceOf(fragment)
}
