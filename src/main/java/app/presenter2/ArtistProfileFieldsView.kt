package app.presenter2

import app.mvp.Lifecycle2

/**
 * Display operations for profile fields. The presenter decides when each one is called.
 */
interface ArtistProfileFieldsView : Lifecycle2 {

    fun showLoading()

    fun showError()

    fun showName(name: String)

    fun showEmail(email: String)

    fun showIntro(intro: String)

    fun showSuccess(message: String)

    fun showMessage(message: String)

    fun closeScreen()

}
