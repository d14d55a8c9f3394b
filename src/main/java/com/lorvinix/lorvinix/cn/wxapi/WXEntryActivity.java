/*
 * Receives the WeChat Open SDK's callback after an authorization request and turns it into
 * EventBus events. onCreate and onNewIntent hand the intent to IWXAPI.handleIntent, which calls
 * back onReq or onResp. A login response that carries a code makes onResp build the token URL and
 * run WXAccessTokenTask. That task later calls onAuthSuccess or onError, which post an
 * AuthUserEvent or a LabelState and close the activity. Other paths just finish, and a login
 * response without a code also posts an AuthCancelEvent.
 */
package com.lorvinix.lorvinix.cn.wxapi;

import app.logging.LogDispatcher;
import app.model.holder.LabelState;
import app.support.AppHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.model.domain.SNSAuthUser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXAccessTokenTask.TokenCallback {

    /**
     * Static, so the last code received stays readable after this activity finishes; each login
     * response overwrites it.
     */
    public static String authCode;
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_entry);

        String weChatAppId = getResources().getString(R.string.wechat_APP_ID);

        WeakReference<ToastCompat> toastRef = AppHelper.INSTANCE.getLastToast();
        api = WXAPIFactory.createWXAPI(AppHelper.INSTANCE.getAppContext(), weChatAppId);
        api.registerApp(weChatAppId);
        // A false result means the intent was not an SDK callback, so the activity closes without
        // posting anything.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this callback rather than
        // the one that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogDispatcher.INSTANCE.debug("WXEntryActivity", "onReq: ");
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp == null) return;

        if (baseResp instanceof SendAuth.Resp) {      // for wx login

            authCode = ((SendAuth.Resp) baseResp).code;

            // A missing or empty code means no authorization was granted; the error code then
            // separates a user cancel from other failures.
            if ((authCode != null) && (!TextUtils.isEmpty(authCode))) {
                WXAccessTokenTask task = new WXAccessTokenTask();
                task.logTag = WXAccessTokenTask.class.getSimpleName();
                task.callback = this;

                StringBuilder urlBuilder = new StringBuilder();

                final String url = urlBuilder.append("https://api.weixin.qq.com/sns/oauth2/access_token?")
                        .append("appid=").append(getResources().getString(R.string.wechat_APP_ID))
                        .append("&secret=").append(getResources().getString(R.string.wechat_SECRET))
                        .append("&code=").append(authCode)
                        .append("&grant_type=authorization_code")
                        .toString();
                // The activity stays open while the task runs; onAuthSuccess or onError finishes
                // it.
                task.execute(url);

            } else {
                AuthCancelEvent event = new AuthCancelEvent();
                // The flag is static on the event class, so subscribers must read
                // AuthCancelEvent.cancelled. It is true only for ERR_USER_CANCEL, so
                // ERR_AUTH_DENIED, for example, posts false.
                AuthCancelEvent.cancelled = baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
                EventBus.getDefault().post(event);
                finish();
            }
        } else {
            // Non-login responses only log the error code and close; no event is posted for them.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogDispatcher.INSTANCE.debug("WXEntryActivity", "onResp: \u53d1\u9001\u8bf7\u6c42\u88ab\u62d2\u7edd");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogDispatcher.INSTANCE.debug("WXEntryActivity", "onResp: \u7528\u6237\u53d6\u6d88");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    LogDispatcher.INSTANCE.debug("WXEntryActivity", "onResp: \u6210\u529f");
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }

    }

    public final void onError(Exception e) {
        // The exception message becomes the label text, for example the parsing-error message
        // created in WXAccessTokenTask.
        EventBus.getDefault().post(new LabelState(e.getMessage(), false));
        finish();
    }

    /**
     * Its payload is a static field, so a subscriber reads AuthUserEvent.user, and each successful
     * login overwrites it.
     */
    public static final class AuthUserEvent {

        public static SNSAuthUser user;
    }

    public static final class AuthCancelEvent {

        public static boolean cancelled;
    }

    public final void onAuthSuccess(String accessToken, String openId) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("openid", openId);

        // Packs the token and open id under the same keys the token response used, tagged with the
        // provider name weixin.
        SNSAuthUser user = new SNSAuthUser(bundle, "weixin");
        EventBus bus = EventBus.getDefault();
        AuthUserEvent event = new AuthUserEvent();
        AuthUserEvent.user = user;
        bus.post(event);

        EventBus.getDefault().post(new LabelState(getResources().getString(R.string.account_login_complete), false));
        finish();
    }


}
