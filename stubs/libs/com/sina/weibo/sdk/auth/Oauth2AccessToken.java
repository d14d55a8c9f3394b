// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk:core; only the 11.x line, with another API, is served).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private final Bundle bundle;

    public Oauth2AccessToken(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public Bundle getBundle() {
        return new Bundle(bundle);
    }
}
