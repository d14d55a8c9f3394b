package theme

import app.mvp.Lifecycle2

/**
 * Lifecycle2 hooks plus the two theme choices a view can make.
 */
interface ThemeContract : Lifecycle2 {
	fun setDarkMode(isDark: Boolean)
	fun setFollowSystem(isFollowingSystemTheme: Boolean)
}
