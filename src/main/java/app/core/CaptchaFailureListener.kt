package app.core

import android.util.Log
import com.geetest.captcha.GTCaptcha4Client

/**
 * Logs a failed captcha check. The phone change screen stays as it is, so the user can start the
 * check again.
 */
class CaptchaFailureListener : GTCaptcha4Client.OnFailureListener {
    override fun onFailure(error: String?) {
        Log.w("Captcha", "Captcha check failed: $error")
    }
}
