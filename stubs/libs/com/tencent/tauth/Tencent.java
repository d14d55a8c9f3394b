// Stand-in for the QQ open SDK (Tencent open_sdk, never on a public registry).
// There is no QQ app to log in with here: login hands the listener a local identity of this device
// at once (an open id kept on the device for this app id, and a fresh access token), in the JSON form
// the SDK hands back.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Logs this device's QQ user in: the same open id each time, a new token each time. */
    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("qq_sdk_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString(appId, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            prefs.edit().putString(appId, openId).apply();
        }
        JSONObject response = new JSONObject();
        try {
            response.put("openid", openId);
            response.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.toString(), appId));
            return -1;
        }
        listener.onComplete(response);
        return 0;
    }

    /** login answers at once, so there is no activity result to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
