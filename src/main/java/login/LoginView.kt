package login

import android.app.Activity
import android.content.Intent
import app.mvp.Lifecycle2

/**
 * 登入頁 Presenter 的介面
 */
interface LoginView : Lifecycle2 {
    /**
     * 執行登入
     *
     * @param username 用戶名稱
     * @param password 密碼
     */
    fun login2(username: String, password: String)

    /**
     * 使用 token 登入
     */
    fun loginWithToken(token: String)

    /**
     * 取消登入
     */
    fun cancelLogin()

    /**
     * 使用三方平台登入
     *
     * @param accountType 平台
     * 1 微信
     * 2 QQ
     * 0 微博
     */
    fun loginWithPlatform(accountType: Int)

    /**
     * 第三方登入訊息
     *
     * @param requestCode request
     * @param resultCode result
     * @param data data
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 初始化 sns 登入 helper
     */
    fun initSnsLogin(activity: Activity)

    /**
     * In LoginPresenter this runs the guest check, which logs out a user whose id is "-1", then
     * shows register.
     */
    fun checkSession()
    /**
     * Does nothing when no user is loaded.
     */
    fun onUserLoaded()
}
