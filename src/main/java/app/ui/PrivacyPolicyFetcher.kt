/*
 * Downloads the latest privacy policy text and shows it in a consent dialog on the splash screen.
 * fetch does the HTTP GET and JSON reading on whatever dispatcher calls it, then switches to
 * Dispatchers.Main only to show the dialog through PolicyDialogShower. A non-200 status or any
 * exception is only logged, so no dialog appears.
 */
package app.ui

import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.ApiHost
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class PrivacyPolicyFetcher(private val activity: SplashActivity) {
    private var connection: HttpURLConnection? = null

    suspend fun fetch() {
        val url = URL(ApiHost.url("https://www.musicapp.example/api/v5/privacy_policy/latest/"))
        connection = url.openConnection() as HttpURLConnection
        try {
            connection?.apply {
                requestMethod = "GET"
                // Reading responseCode sends the request, so requestMethod has to be set before
                // it.
                when (responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        val response = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                        // The body must be a JSON object; a parse failure lands in the catch
                        // below.
                        val policyContent = JSONObject(response).optString("content")
                        println("Privacy Policy Content: $policyContent")
                        withContext(Dispatchers.Main) { PolicyDialogShower(activity, policyContent).show() }
                    }
                    else -> println("Failed to fetch privacy policy. HTTP Response Code: $responseCode")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path (success, error status or exception), so the connection is always
            // released.
            connection?.disconnect()
        }
    }

    class PolicyDialogShower(private val activity: SplashActivity, private val content: String) {
        fun show() {
            val messageTextView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null) as TextView
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
            // fromHtml turns anchor tags into URLSpans, which the LinkMovementMethod set above
            // makes clickable.
            val spannable = SpannableString(Html.fromHtml(content))
            // Links stay clickable but are drawn without underline
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
                spannable.setSpan(NoUnderlineSpan(), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0)
            }
            messageTextView.text = spannable
            AlertDialog.Builder(activity, R.style.app_AlertDialog)
                .apply {
                    setTitle(R.string.app_status_privacy_update_title)
                    setView(messageTextView)
                    // Not cancelable, so back or an outside tap cannot close it and the user has
                    // to pick a button; disagreeing goes through DialogClickListener kind 1, which
                    // finishes the splash activity.
                    setCancelable(false)
                    setPositiveButton(R.string.common_consent, DialogClickHandler(activity, 1))
                    setNegativeButton(R.string.app_status_i_disagree, DialogClickListener(activity, 1))
                    show()
                }
        }
    }
}
