/*
 * Contract for opening binding or verify screens and setting each row's verified state.
 */
package app.callbacks

interface VerifyAccountView {
    fun openPhoneBinding()
    fun openMailBinding()
    fun setPhoneVerified(isVerified: Boolean)
    fun setMailVerified(isVerified: Boolean)
    fun showPhoneVerifyDialog()
    fun setWechatVerified(isVerified: Boolean)
    fun showMailVerifyDialog()
}
