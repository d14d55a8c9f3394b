// Stand-in for GTCaptcha4Client of the GeeTest captcha v4 SDK (com.geetest.captcha:captcha, not served
// here). The captcha is not rebuilt: verification reports a failure, so no check is ever passed.
package com.geetest.captcha;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public void verifyWithCaptcha() {
        String error = "{\"code\":\"-1\",\"msg\":\"captcha service not available\",\"captcha_id\":\"" + captchaId + "\"}";
        for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
            listener.onFailure(error);
        }
    }

    public void cancel() {
    }

    public void destroy() {
        successListeners.clear();
        failureListeners.clear();
    }
}
