package app.ui.listeners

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

    fun closeScreen2()

    fun showFragment()

    fun showAlert(title: String)
}
