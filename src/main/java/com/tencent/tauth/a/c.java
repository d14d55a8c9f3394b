/*
 * Handles the QQ SDK's login result intent. It looks up the listener registered under request code
 * 11101 and reads the result code and data bundle from the intent. It then forwards usable login
 * data through UIListenerManager, calls onCancel, or reports a UiError with code -6. The private
 * check a decides whether the returned JSON may be forwarded.
 */
package com.tencent.tauth.a;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class c implements a_2 {
    // Valid when the response carries openid and token, or a proxy code with its expiry.
    private static boolean a(Bundle data) {
        boolean valid = false;
        try {
            // A missing or empty key_response counts as invalid, as does text that is not JSON,
            // because the parse exception is caught and logged.
            String resData = data.getString("key_response");
            if (TextUtils.isEmpty(resData)) {
                return valid;
            }
            JSONObject resJson = new JSONObject(resData);
            String openid = resJson.optString("openid");
            String accessToken = resJson.optString("access_token");
            String proxyCode = resJson.optString("proxy_code");
            // optString and optLong give an empty string and 0 for missing keys, so absent fields
            // fail the tests below instead of throwing.
            long proxyExpires = resJson.optLong("proxy_expires_in");
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(accessToken)) {
                // Example: openid present but access_token empty, with proxy_code "x" and
                // proxy_expires_in 7200, is still valid; the same input with proxy_expires_in 0 is
                // rejected.
                if (TextUtils.isEmpty(proxyCode) || proxyExpires == 0) {
                    SLog.w("AuthActionHandler", "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL");
                    return valid;
                }
                SLog.i("AuthActionHandler", "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid");
                return true;
            }
            SLog.i("AuthActionHandler", "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK");
            return true;
        } catch (Exception e) {
            SLog.e("AuthActionHandler", "--checkAuthJsonDataValid--parse response failed");
            SLog.e("AuthActionHandler", "--checkAuthJsonDataValid--parse response exception", e);
        }
        return valid;
    }

    @Override
    public void handleAction(Intent intent, Bundle msgContent) {
        IUiListener uiListener = UIListenerManager.getInstance().getListnerWithRequestCode(11101);
        // With no registered listener there is no one to report to, so the intent is dropped after
        // logging.
        if (uiListener == null) {
            SLog.e("AuthActionHandler", "handleActionAuth listener is null");
            return;
        }
        if (intent == null) {
            SLog.e("AuthActionHandler", "handleActionAuth intent null");
            uiListener.onError(new UiError(-6,
                    "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1aintent\u6570\u636e\u4e3a\u7a7a",
                    "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1aintent\u6570\u636e\u4e3a\u7a7a"));
            return;
        }
        // Integer.MIN_VALUE marks a missing result code, which falls to the default branch and is
        // reported as an error naming that value.
        int resultCode = intent.getIntExtra("key_auth_result_code", Integer.MIN_VALUE);
        SLog.i("AuthActionHandler", "handleActionAuth resultCode: " + resultCode);
        switch (resultCode) {
            // -1 is Android's RESULT_OK; the data bundle must be present and pass a before it is
            // forwarded.
            case -1:
                Bundle data = intent.getBundleExtra("key_auth_result_data");
                if (data == null) {
                    SLog.e("AuthActionHandler", "handleActionAuth resultOk but data is null");
                    uiListener.onError(new UiError(-6,
                            "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1adata\u4e3a\u7a7a",
                            "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1adata\u4e3a\u7a7a"));
                    return;
                } else if (a(data)) {
                    // A new intent tagged with key_action "action_login" carries every extra of
                    // the data bundle and is passed, together with the listener, to
                    // handleDataToListener.
                    Intent sdkIntent = new Intent();
                    sdkIntent.putExtra("key_action", "action_login");
                    sdkIntent.putExtras(data);
                    UIListenerManager.getInstance().handleDataToListener(sdkIntent, uiListener);
                    return;
                } else {
                    SLog.e("AuthActionHandler", "handleActionAuth resultOk but data is invalid");
                    uiListener.onError(new UiError(-6,
                            "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1adata\u89e3\u6790\u5f02\u5e38",
                            "\u65e0\u6cd5\u89e3\u6790\u56de\u8c03\u6570\u636e\uff1adata\u89e3\u6790\u5f02\u5e38"));
                    return;
                }
            // 0 is Android's RESULT_CANCELED and maps to onCancel.
            case 0:
                uiListener.onCancel();
                return;
            default:
                uiListener.onError(new UiError(-6, "无法解析回调数据：resultCode=" + resultCode, "无法解析回调数据：resultCode=" + resultCode));
                return;
        }
    }
}
