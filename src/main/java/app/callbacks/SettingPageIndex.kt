package app.callbacks

/**
 * The pages of the settings screen that another screen can send the user to.
 */
enum class SettingPageIndex {
    ACCOUNT
}
