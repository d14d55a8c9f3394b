package theme

import app.mvp.Lifecycle2

/**
 * Lifecycle2 hooks plus the two theme choices a view can make.
 */
interface ThemeContract : Lifecycle2 {
	fun setDarkMode(isDark: Boolean)
	fun setFollowSystem(isFollowingSystemTheme: Boolean)

	/** The follow-system switch was turned on or off. */
	fun enableFollowSystem(enabled: Boolean) = setFollowSystem(enabled)

	/** The night-mode switch was turned on or off. */
	fun enableNightMode(enabled: Boolean) = setDarkMode(enabled)
}
