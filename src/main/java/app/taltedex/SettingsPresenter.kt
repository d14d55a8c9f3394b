package app.taltedex

import app.mvp.Lifecycle2

/**
 * Settings screen actions. switchEnvironment toggles the API base URL between the dev and
 * production hosts.
 */
interface SettingsPresenter : Lifecycle2 {
  fun updateLoginButton()
  fun logout()
  fun onVersionTap()
  fun onSignedInCheck()
  fun switchEnvironment()
  fun onSupportClick()
  fun updateAuthState()

  /** The settings rows: each opens its screen or page. */
  fun openSetting()
  fun openEditProfile()
  fun openAccountBase()
  fun openAccountHistory()
  fun openAccountNotification()
  fun openAccountBlockedUsers()
  fun openNotification()
  fun openLoginActivity()
  fun openVersionFragment()
  fun openXinxiFragment()
  fun openSingleAccount()
  fun openActionPermission()
  fun openResponsibility()
  fun openSubscriptionManagement()
  fun goArtistDetails()
  fun goMusicianGuide()
  fun goNotifyIfInstalled()
  fun sendEmailToFeedback()

  /** A store review for a high [rating], otherwise the feedback dialog. */
  fun rateApp(rating: Int)
}
