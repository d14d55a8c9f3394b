package app.core

import android.util.Log
import app.view2.ClapCardActions
import com.geetest.captcha.GTCaptcha4Client
import org.json.JSONObject

/**
 * Logs a failed captcha check and shows its message on the phone change screen ([view]), which
 * otherwise stays as it is, so the user can start the check again.
 */
class CaptchaFailureListener(private val view: ClapCardActions) : GTCaptcha4Client.OnFailureListener {
    override fun onFailure(error: String?) {
        Log.w("Captcha", "Captcha check failed: $error")
        // The SDK reports a JSON object whose "msg" is the readable part; anything else is shown as it came.
        view.showUrl(runCatching { JSONObject(error!!).getString("msg") }.getOrDefault(error.orEmpty()))
    }
}
