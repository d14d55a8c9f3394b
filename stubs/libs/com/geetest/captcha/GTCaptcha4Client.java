// Stand-in for GTCaptcha4Client of the GeeTest captcha v4 SDK (com.geetest.captcha:captcha, not served
// here). There is no GeeTest service to solve a puzzle with: a client set up with a captcha id passes
// the check at once and hands its success listeners the result fields of its own making (lot_number,
// pass_token, captcha_output, gen_time), as the SDK does once the user has solved the puzzle; a client
// without a captcha id reports a failure, as the SDK does.
package com.geetest.captcha;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
        if (captchaId != null && !captchaId.isEmpty()) {
            JSONObject result = new JSONObject();
            try {
                result.put("captcha_id", captchaId);
                result.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
                result.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
                result.put("captcha_output", UUID.randomUUID().toString());
                result.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            for (OnSuccessListener listener : new ArrayList<>(successListeners)) {
                listener.onSuccess(true, result.toString());
            }
            return;
        }
        String error = "{\"code\":\"-1\",\"msg\":\"The security check is not set up.\",\"captcha_id\":\"" + captchaId + "\"}";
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
