/*
 * Screen operations for phone verification: showing an image and errors, toggling submit and
 * progress, and three ways to finish. It also extends PlayerListener.
 */
package app.phoneverify2

import app.listener2.PlayerListener

interface PhoneVerifyView : PlayerListener {
    fun showImage(image: String)
    fun showError(message: String)
    fun finishVerified()
    fun finishCancelled()
    fun finishWithBinding()
    fun setSubmitEnabled(enabled: Boolean)
    fun hideError()
    fun setProgressVisible(visible: Boolean)
}
