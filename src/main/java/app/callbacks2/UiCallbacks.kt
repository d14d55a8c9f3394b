/*
 * Declares loading, error, retry, cancel, resume, completion and username callbacks for a UI to
 * implement.
 */
package app.callbacks2

interface UiCallbacks {
    fun setLoading(loading: Boolean)
    fun showError(message: String?)
    fun onRetry()
    fun onCancel()
    fun onResume()
    fun onComplete()
    fun onUsernameValidated()
    fun onUsernameChanged(user: com.lorvinix.lorvinix.model.domain.User)
}
