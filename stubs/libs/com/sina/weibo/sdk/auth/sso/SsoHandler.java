// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk:core; only the 11.x line, with another API, is served).
// Sign-in is not rebuilt: authorize reports that the Weibo app is not installed.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not installed"));
    }

    /** No authorisation is ever started, so there is no result to deliver. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
