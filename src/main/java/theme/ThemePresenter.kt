/*
 * Keeps two switches in a night-mode view in step with a stored theme mode. Attaching reads the
 * mode into the switches; each setter updates the switches, writes a new mode and applies it. The
 * auto switch shows DARK and the manual switch shows FOLLOW_SYSTEM, so at most one is ever on.
 */
package theme

import app.core.AppPreferences
import app.core.ThemeMode
import app.mvp.BasePresenter
import nightmode.NightModeView
import javax.inject.Inject

class ThemePresenter @Inject constructor(
    val view: NightModeView,
    val preferenceManager: AppPreferences
) : BasePresenter<NightModeView>(), ThemeContract {

    override fun onAttach() {
        when (preferenceManager.getThemeMode()) {
            ThemeMode.DARK -> {
                view.setAutoSwitchChecked(true)
                view.setManualSwitchChecked(false)
            }
            ThemeMode.LIGHT -> {
                view.setAutoSwitchChecked(false)
                view.setManualSwitchChecked(false)
            }
            ThemeMode.FOLLOW_SYSTEM -> {
                view.setAutoSwitchChecked(false)
                view.setManualSwitchChecked(true)
            }
        }
    }

    /**
     * Turning the switch off stores LIGHT rather than the previous mode; the mode is saved as its
     * toString under THEME_MODE_KEY.
     */
    override fun setDarkMode(isDark: Boolean) {
        view.setManualSwitchChecked(false)
        view.setAutoSwitchChecked(isDark)

        val themeMode = if (isDark) ThemeMode.DARK else ThemeMode.LIGHT
        preferenceManager.appConfig.edit().putString("THEME_MODE_KEY", themeMode.toString()).apply()
        applyThemeMode()
    }


    /**
     * Turning follow-system off also stores LIGHT, whatever mode was stored before.
     */
    override fun setFollowSystem(isFollowingSystemTheme: Boolean) {
        view.setAutoSwitchChecked(false)
        view.setManualSwitchChecked(isFollowingSystemTheme)

        val themeMode = if (isFollowingSystemTheme) ThemeMode.FOLLOW_SYSTEM else ThemeMode.LIGHT
        preferenceManager.appConfig.edit().putString("THEME_MODE_KEY", themeMode.toString()).apply()
        applyThemeMode()
    }

    /**
     * Reads the mode back through getThemeMode instead of using the value just written.
     */
    fun applyThemeMode() {
        when (preferenceManager.getThemeMode()) {
            ThemeMode.DARK -> view.setDarkMode()
            ThemeMode.LIGHT -> view.setLightMode()
            ThemeMode.FOLLOW_SYSTEM -> view.setFollowSystemMode()
        }
    }
}
