/*
 * Contract, built on Lifecycle2, that AccountSettingsPresenter implements for its screen actions
 * and lookup helpers.
 */
package app.presenter

import app.mvp.Lifecycle2

interface AccountSettingsView : Lifecycle2 {

    fun onEmailClicked()
    fun updateCellphoneAction()
    fun refreshVerificationStatus()

    fun getEmail(): String?
    fun getFullCellphone(): String
}
