/*
 * Operations for applying a night mode and setting the two switches.
 */
package nightmode

interface NightModeView {
    fun setFollowSystemMode()
    fun setAutoSwitchChecked(checked: Boolean)
    fun setDarkMode()
    fun setLightMode()
    fun setManualSwitchChecked(checked: Boolean)
}
