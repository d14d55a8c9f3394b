/*
 * Turns QQ SDK login callbacks into calls on the controller's SnsAuthCallback. A completed login's
 * JSON gives openid and access_token, which go into a Bundle wrapped as an SNSAuthUser tagged
 * "qq". SDK errors and cancellation pass on as error and cancel callbacks, and warnings are only
 * logged.
 */
package app.ads;

import android.os.Bundle;

import logging.AppLog;

import com.lorvinix.lorvinix.model.domain.SNSAuthUser;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ SDK login listener
 */
public final class QqAuthListener implements IUiListener {

    /**
     * Every outcome is reported through this controller's callback field, so that callback must be
     * set before the SDK answers.
     */
    public final SnsAuthController controller;

    public QqAuthListener(SnsAuthController controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(Object object) {
        String openId = null;
        String access_token = null;
        // The cast expects the SDK to hand over a JSONObject; a missing key throws JSONException,
        // which ends the login as an error and skips the success path.
        JSONObject jsonObject = (JSONObject) object;
        try {
            openId = jsonObject.getString("openid");
            access_token = jsonObject.getString("access_token");
        } catch (JSONException e) {
            controller.callback.onLoginError(e.toString());
            return;
        }
        Bundle bundle = new Bundle();
        if (openId != null && access_token != null) {
            bundle.putString("access_token", access_token);
            bundle.putString("openid", openId);
        }
        SNSAuthUser loginUser = new SNSAuthUser(bundle, "qq");
        controller.callback.onLoginSuccess(loginUser);

        // The response holds the access token, so it is not written to the log.
        AppLog.INSTANCE.info("complete", "onComplete");
    }

    @Override
    public void onError(UiError uiError) {
        controller.callback.onLoginError(uiError.toString());
    }

    @Override
    public void onCancel() {
        controller.callback.onLoginCancelled();
        AppLog.INSTANCE.info("complete", "cancel");
    }

    @Override
    public void onWarning(int i) {
        AppLog.INSTANCE.info("complete", "onWarning");
    }
}
