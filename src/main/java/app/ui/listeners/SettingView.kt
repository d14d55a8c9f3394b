package app.ui.listeners

import app.account.ui.BaseNavigationFragment

/**
 * The settings screen contract. SettingFragment implements each call as a visibility change or
 * navigation.
 */
interface SettingView {
    fun showAccountSection()

    fun hideAccountSection()

    fun showArtistInformation()

    fun hideArtistInformation()

    fun hideMusicianSection()

    fun openLogin()

    fun openUserEdit()

    fun openArtistProfile()

    fun showLogout()

    fun hideLogout()

    fun hideLoading()

    fun finishActivity()

    fun showFragment()

    fun showAlert(title: String)

    /** Adds [fragment] on top of the settings, as showFragment does. */
    fun openScreen(fragment: BaseNavigationFragment)

    /** Opens [url] in the in-app web view. */
    fun openWebPage(url: String)

    /** Opens this app's page in the system settings: its notification page, else its details. */
    fun openSystemSettings(notifications: Boolean)

    /** Opens the app store page of this app, in the store app if one is installed. */
    fun openStorePage()

    /** Starts an e-mail to [address] with the feedback subject. */
    fun sendEmail(address: String)

    /** Asks for a store review on a high [rating], otherwise for feedback. */
    fun showRatingDialog(rating: Float)
}
