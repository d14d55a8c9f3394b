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
}
