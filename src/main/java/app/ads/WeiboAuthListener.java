/*
 * Passes Weibo SDK login results to the controller's callback, building an SNSAuthUser tagged
 * "weibo" from the token's Bundle.
 */
package app.ads;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.lorvinix.lorvinix.model.domain.SNSAuthUser;

/**
 * Weibo SDK login listener
 */
public final class WeiboAuthListener implements WbAuthListener {

    public final SnsAuthController controller;

    public WeiboAuthListener(SnsAuthController controller) {
        this.controller = controller;
    }

    /**
     * Success is reported only for a valid token, but onLoginFinished runs either way, so an
     * invalid token ends with a finished call and no success or error call.
     */
    @Override
    public void onSuccess(Oauth2AccessToken token) {
        SNSAuthUser loginUser = new SNSAuthUser(token.getBundle(), "weibo");
        if (loginUser.isTokenValid()) {
            controller.callback.onLoginSuccess(loginUser);
        }
        controller.callback.onLoginFinished();
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
        controller.callback.onLoginError(errorMessage.getErrorMessage());
    }

    @Override
    public void cancel() {
        controller.callback.onLoginCancelled();
    }
}
