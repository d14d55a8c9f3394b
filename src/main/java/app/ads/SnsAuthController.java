/*
 * Holds the settings and SDK handles for Weibo, WeChat and QQ logins, and forwards WeChat results,
 * which arrive as EventBus events, to the shared callback. registerSdks needs activity,
 * weiboAppKey and wechatAppId set first. It then installs the Weibo SDK, creates the Weibo SSO
 * handler, and creates and registers the WeChat API.
 */
package app.ads;

import android.app.Activity;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.lorvinix.lorvinix.cn.wxapi.WXEntryActivity;
import com.lorvinix.lorvinix.model.domain.SNSAuthUser;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * Third party sns login controller
 */
public final class SnsAuthController {

    public Activity activity;
    public String wechatAppId;
    public String weiboAppKey;
    public int loginSource;
    public SnsAuthCallback callback;

    public IWXAPI wxApi;
    public QqAuthListener qqListener;
    public SsoHandler ssoHandler;

    public void registerSdks() {
        WbSdk.install(activity, new AuthInfo(activity, weiboAppKey,
                "http://www.sina.com", "email"));
        ssoHandler = new SsoHandler(activity);
        wxApi = WXAPIFactory.createWXAPI(activity, wechatAppId);
        wxApi.registerApp(wechatAppId);
    }

    /**
     * Reads the static cancelled flag on AuthCancelEvent, not the event object, to choose between
     * a cancel callback and an error callback.
     */
    @Subscribe
    public void onWechatAuthFailedEvent(WXEntryActivity.AuthCancelEvent event) {
        if (WXEntryActivity.AuthCancelEvent.cancelled) {
            callback.onLoginCancelled();
        } else {
            callback.onLoginError("Wechat login failed");
        }
    }

    @Subscribe
    public void onWechatAuthUserEvent(WXEntryActivity.AuthUserEvent event) {
        SNSAuthUser loginUser = WXEntryActivity.AuthUserEvent.user;
        callback.onLoginSuccess(loginUser);
    }
}
