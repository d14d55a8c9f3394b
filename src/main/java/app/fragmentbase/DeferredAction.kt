package app.fragmentbase

import android.content.Context
import androidx.core.widget.ContentLoadingProgressBar
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.QueryInterceptorStatement
import com.giphy.sdk.ui.views.GPHVideoControls

/**
 * kind picks the action, and target must have the type that kind casts it to.
 */
internal class DeferredAction(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Jumps to the second page without animation; nothing happens if pager2 is null.
            0 -> (target as DiscoverFragment).pager2?.setCurrentItem(1, false)
            1 -> ContentLoadingProgressBar.d(target as ContentLoadingProgressBar)
            2 -> ProfileInstallerInitializer.b(target as Context)
            3 -> QueryInterceptorStatement.d(target as QueryInterceptorStatement)
            else -> GPHVideoControls.d(target as GPHVideoControls)
        }
    }
}
