/*
 * Drives the login screen through four routes: password sign-in, token sign-in, and Weibo, WeChat
 * or QQ sign-in. Password and SNS sign-ins run as Rx streams through SessionManager, and their
 * errors become onLoginError. Success is not handled in those subscribers; it arrives through the
 * session's userFlow, which onAttach collects. From there the user is routed to
 * view.onLoginSuccess or to the sign-up screen. The SNS helper is created and registered with
 * EventBus in initSnsLogin and released in onDetach. Between those calls, loginWithPlatform and
 * handleActivityResult do nothing, and this presenter serves as the helper's callback.
 */
package login

import android.app.Activity
import android.content.Intent
import app.ads.QqAuthListener
import app.ads.SnsAuthCallback
import app.ads.SnsAuthController
import app.ads.WeiboAuthListener
import app.core.SessionManager
import app.core.toUser
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.login2.LoginView as LoginScreen
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 *
 * 登入的 Mvp Presenter
 *
 */
class LoginPresenter @Inject constructor(
    val view: LoginScreen,
    private val currentUserManager: SessionManager
) : BasePresenter<LoginScreen>(), LoginView, SnsAuthCallback {

    /**
     * This is null until initSnsLogin runs and again after onDetach, so every use goes through a
     * safe call.
     */
    private var snsLoginHelper: SnsAuthController? = null

    /**
     * 執行登入
     *
     * @param username 用戶名稱
     * @param password 密碼
     */
    override fun login2(username: String, password: String) {
        // Before the request it sets loading to false, calls showLoginError and sets password
        // visibility to true; onLoginError later sets both flags back the other way.
        view.setLoading(false)
        view.showLoginError()
        view.setPasswordVisible(true)

        // 處理帳號輸入問題
        val whiteSpacePattern = "\\s".toRegex()
        // Every whitespace character is removed, so ' ab c ' is sent as 'abc', while the password
        // is sent unchanged.
        val inputUsername = username.replace(whiteSpacePattern, "")

        // The success callback is empty, so only failures reach the view: the server's message,
        // else the throwable's toString(). addTo(this) ties the subscription to this presenter.
        currentUserManager
            .composeHandleAuth(
                currentUserManager.apiManager.endpoint
                    .postSignIn(inputUsername, password)
                    .map { response -> response.toUser() }
            )
            .subscribe(
                { },
                { throwable: Throwable ->
                    onLoginError((throwable as? NetworkException)?.networkError?.errorMessage() ?: throwable.toString())
                }
            )
            .addTo(this)
    }

    /**
     * 使用 token 登入
     */
    override fun loginWithToken(token: String) {
        // An empty token is ignored and causes no view change at all.
        if (token.isNotEmpty()) {
            view.setPasswordVisible(true)
            // Order: the local store is cleared first, then the token is stored, then the cookie
            // manager logs in with that same token.
            currentUserManager.run {
                // 清除使用者資訊
                localStore.clear()
                // 儲存使用者 token
                startSession(token)
                // 登入 cookie
                cookieManager.login(token)
            }
        }
    }

    /**
     * 登入取消
     */
    override fun cancelLogin() {
        view.onCancel()
    }

    /**
     * 登入取消，在 View 層呼叫
     */
    override fun onLoginCancelled() {
        // These are the same flag values a failed login leaves behind.
        view.setLoading(true)
        view.setPasswordVisible(false)
    }

    /**
     * 三方登入
     * @param accountType 平台
     * 1 微信
     * 2 QQ
     * 0 微博
     */
    override fun loginWithPlatform(accountType: Int) {
        view.setLoading(false)
        // loginSource is recorded so that handleActivityResult later knows which SDK should
        // receive the activity result.
        snsLoginHelper?.run {
            loginSource = accountType
            when (accountType) {
                0 -> {
                    ssoHandler.authorize(WeiboAuthListener(this))
                }
                1 -> {
                    if (!wxApi.isWXAppInstalled) {
                        // A missing WeChat app is reported through the normal error path, so the
                        // view flags are reset as for any failure.
                        callback.onLoginError("Wechat not installed")
                    } else {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "musicapp_cn"
                        wxApi.sendReq(req)
                    }
                }
                2 -> {
                    val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity)
                    // The listener is kept in qqListener because handleActivityResult hands it to
                    // Tencent.onActivityResultData.
                    tencent.login(activity, "all", QqAuthListener(this).also { qqListener = it })
                }
                else -> {
                }
            }
        }
    }

    /**
     * 登入失敗
     *
     * @param err 錯誤訊息
     */
    override fun onLoginError(err: String) {
        view.showError(err)
        view.setLoading(true)
        view.setPasswordVisible(false)
    }

    /**
     * 清除訪客用戶
     */
    fun clearGuestUser() {
        // Only a logged-in user whose id is "-1" is logged out; in every case the view then shows
        // registration with password hidden and loading set to true.
        if (currentUserManager.isLoggedIn) {
            currentUserManager.getCurrentUser()?.id?.let {
                // 訪客用戶的 id 為 "-1"
                if ("-1" == it) {
                    currentUserManager.logout()
                }
            }
        }
        view.showRegister()
        view.setPasswordVisible(false)
        view.setLoading(true)
    }

    /**
     * 第三方登入訊息
     *
     * @param requestCode request
     * @param resultCode result
     * @param data data
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only Weibo (0) and QQ (2) are forwarded the activity result here, so WeChat (1) results
        // do not pass through this method.
        snsLoginHelper?.run {
            when (loginSource) {
                0 -> ssoHandler.authorizeCallBack(requestCode, resultCode, data)
                2 -> Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
            }
        }
        // Result codes other than OK and CANCELED leave the loading state unchanged, as does an OK
        // without a token (the web sign-up page's Back).
        when (resultCode) {
            Activity.RESULT_OK -> if (data?.hasExtra("USER_TOKEN") == true) {
                view.setLoading(false)
            }
            Activity.RESULT_CANCELED -> {
                view.setLoading(true)
            }
        }
    }

    /**
     * 登入成功
     *
     * @param snsAuthUser 登入用戶
     */
    override fun onLoginSuccess(snsAuthUser: SNSAuthUser) {
        view.setPasswordVisible(true)
        // Errors are turned into a message just as in login2, and success is likewise left to
        // userFlow.
        currentUserManager.signInWithSNSAsync(snsAuthUser)
            .subscribe(
                { },
                { throwable: Throwable ->
                    onLoginError((throwable as? NetworkException)?.networkError?.errorMessage() ?: throwable.toString())
                }
            )
            .addTo(this)
    }

    /**
     * 登入結束
     */
    override fun onLoginFinished() {
        view.setPasswordVisible(false)
    }

    override fun onDetach() {
        super.onDetach()
        // The helper is unregistered before the reference is cleared, because this is the same
        // instance initSnsLogin registered.
        snsLoginHelper?.let { EventBus.getDefault().unregister(it) }
        snsLoginHelper = null
    }

    override fun onAttach() {
        // Null users are skipped. A user whose profile is new goes to view.onLoginSuccess; anyone
        // else gets password visibility false and the sign-up screen. Collection runs in the
        // presenter's scope.
        currentUserManager.userFlow.onEach { user ->
            user ?: return@onEach
            if (user.profile?.isNewUser == true) {
                view.onLoginSuccess(user)
            } else {
                view.setPasswordVisible(false)
                view.showSignUp()
            }
        }.launchIn(scope)
    }

    /**
     * 初始化 sns 登入 helper
     */
    override fun initSnsLogin(activity: Activity) {
        // The activity, callback and both SDK keys are set inside apply, before the helper is
        // registered with EventBus or its SDKs are registered.
        snsLoginHelper = SnsAuthController().apply {
            this.activity = activity
            callback = this@LoginPresenter
            weiboAppKey = activity.resources.getString(R.string.cn_weibo_app_key)
            wechatAppId = activity.resources.getString(R.string.cn_weixin_app_key)
        }
        EventBus.getDefault().register(snsLoginHelper)
        snsLoginHelper?.registerSdks()
    }

    override fun checkSession() {
        clearGuestUser()
    }

    override fun onUserLoaded() {
        val user = currentUserManager.getCurrentUser() ?: return
        // This is a one-off version of the routing in onAttach using the current user, except that
        // the sign-up branch does not change password visibility; it returns silently when there
        // is no user.
        if (user.profile?.isNewUser == true) {
            view.onLoginSuccess(user)
        } else {
            view.showSignUp()
        }
    }
}
