package app.presenter

import app.mvp.Lifecycle2

/**
 * This specifies the contract between the view and the presenter.
 */
interface EmailVerifyContract : Lifecycle2 {

    fun refreshEmailView()

    fun sendVerificationEmail()

    /**
     * Returns null when no user or address is available.
     */
    fun getDisplayEmail(): String?
}
