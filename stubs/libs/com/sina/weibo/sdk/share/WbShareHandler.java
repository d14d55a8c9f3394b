// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk:core; only the 11.x line, with another API, is served).
// Sharing is not rebuilt: with no Weibo app there is nothing to hand the message to.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.w("WbShareHandler", "Weibo is not installed; nothing shared");
    }
}
