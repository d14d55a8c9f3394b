// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk:core; only the 11.x line, with another API, is served).
// There is no Weibo app to authorise with here: authorize hands the listener a local identity of this
// device at once (a Weibo user id kept on the device, and a fresh access token), as the SDK hands the
// one the Weibo app returns.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    /** Authorises this device's Weibo user: the same user id each time, a new token each time. */
    public void authorize(WbAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("weibo_sdk_stand_in", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1_000_000_000L + new Random().nextInt(1_000_000_000));
            prefs.edit().putString("uid", uid).apply();
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("access_token", UUID.randomUUID().toString());
        listener.onSuccess(new Oauth2AccessToken(bundle));
    }

    /** authorize answers at once, so there is no activity result to deliver. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
