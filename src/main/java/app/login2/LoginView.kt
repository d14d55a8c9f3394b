/*
 * Defines what a login screen offers its presenter: reporting sign-in outcomes, showing progress
 * and errors, and switching to the registration or sign-up flows.
 */
package app.login2

import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.User

interface LoginView {
    fun onLoginSuccess(user: User)
    fun onSnsAuthSuccess(authUser: SNSAuthUser)
    fun showError(message: String)
    fun setLoading(loading: Boolean)
    fun showLoginError()
    fun showRegister()
    fun showSignUp()
    fun setPasswordVisible(visible: Boolean)
    fun onCancel()
}
