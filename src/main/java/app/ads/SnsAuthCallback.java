/*
 * Outcome hooks for third-party logins, called by the QQ, Weibo and WeChat handlers.
 */
package app.ads;

import com.lorvinix.lorvinix.model.domain.SNSAuthUser;

public interface SnsAuthCallback {
    void onLoginSuccess(SNSAuthUser loginUser);

    void onLoginError(String errorMessage);

    void onLoginCancelled();

    void onLoginFinished();
}
