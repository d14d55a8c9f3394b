package app.support

import android.content.Context
import android.content.res.Configuration
import app.core.ThemeMode

/**
 * Object that host utility extension functions for theme
 */
object ThemeUtils {

    /**
     * Check if the theme mode is some form of night mode
     * @receiver Context
     * @param mode The [ThemeMode] to be checked
     */
    fun Context.isDarkMode(mode: ThemeMode): Boolean {
        return when (mode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
            ThemeMode.FOLLOW_SYSTEM -> {
                // Infix and binds tighter than ==, so the night bits are masked first and the
                // other uiMode bits are ignored.
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
        }
    }
}
