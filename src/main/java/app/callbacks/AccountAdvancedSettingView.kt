/*
 * Callbacks the presenter uses to open binding screens or dialogs and to show each account's bound
 * state.
 */
package app.callbacks

interface AccountAdvancedSettingView {
    /** 輸入手機號碼 */
    fun openPhoneBinding()
    /** 輸入email 註冊  */
    fun openMailBinding()

    fun showAccountDialog()
    fun setGoogleBound(isBound: Boolean)

    fun setFacebookBound(isBound: Boolean)

    fun setLineBound(isBound: Boolean)

    fun showUnbindDialog()

}
