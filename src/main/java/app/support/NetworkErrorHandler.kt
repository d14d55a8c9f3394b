/*
 * Shows a toast only for 4xx responses whose error code is 0, 302001 or 101004 and that carry a
 * non-empty message.
 */
package app.support

import com.lorvinix.lorvinix.model.domain.NetworkError
import app.di3.ComponentHolder

object NetworkErrorHandler {
    @JvmStatic
    fun showErrorToast(networkError: NetworkError) {
        fun logOutCaseCheck(networkError: NetworkError) :Boolean {
            return (networkError.errorCode() == "0") ||
                    (networkError.errorCode() == "302001") ||
                    (networkError.errorCode() == "101004")
        }

        // Both conditions must hold. A 404 with code 302001 shows a toast, while a 500 with that
        // code, or a 404 with another code, shows nothing.
        if (networkError.statusCode in 400..499
                && logOutCaseCheck(networkError)) {
            val message = networkError.errorMessage()
            if (!message.isNullOrEmpty()) {
                AppHelper.showToast(ComponentHolder.applicationContext, message, false)
            }
        }
    }
}
