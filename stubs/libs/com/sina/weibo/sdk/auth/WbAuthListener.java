// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk:core; only the 11.x line, with another API, is served).
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void onFailure(WbConnectErrorMessage errorMessage);

    void cancel();
}
