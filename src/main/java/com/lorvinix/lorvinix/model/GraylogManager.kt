/*
 * Builds an error report from a message, an optional Throwable and the device's DNS servers, turns
 * it into JSON with Gson and posts it with the injected OkHttpClient. Both public report methods
 * route into logToGraylog, which fills a GraylogErrorPayload one field at a time. Fields it never
 * sets are sent as empty strings. The request is enqueued rather than executed, so callers return
 * at once and GraylogResponseCallback handles the outcome.
 */
package com.lorvinix.lorvinix.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import app.core.CurrentUserManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class GraylogManager(
    private val httpClient: OkHttpClient,
    private val currentUserManager: CurrentUserManager,
    private val context: Context
) {

    companion object {
        const val playbackErrorMessage = "Playback error (Player)"
        const val iapClappingErrorMessage = "IAP Clapping error"

        private const val contentType = "application/json"
        /**
         * Parsed once and shared by every request; toMediaTypeOrNull returns null for an
         * unparsable type instead of throwing.
         */
        private val jsonMediaType = contentType.toMediaTypeOrNull()
    }

    /**
     * Report error
     */
    fun reportError(message: String, t: Throwable) {
        logToGraylog(message = message, error = t)
    }

    /**
     * Report iap clapping error with user id
     */
    fun reportErrorForUser(t: Throwable, userId: String) {
        // Always sends the fixed IAP clapping message, so callers supply only the Throwable and
        // the user id.
        logToGraylog(message = iapClappingErrorMessage, error = t, userId = userId)
    }

    /**
     * Log an error to Graylog
     */
    private fun logToGraylog(
        message: String,
        error: Throwable? = null,
        endpoint: String? = null,
        userId: String? = null,
        extraMessage: String? = null
    ) {
        val payload = GraylogErrorPayload()

        payload.shortMessage = message

        error?.let {
            // For a NetworkException the error text is assembled from its networkError's status
            // code, error code and error message rather than from the Throwable's message.
            if (error is NetworkException) {
                payload.error = "status code: ${error.networkError.statusCode}, " +
                    "code: ${error.networkError.errorCode()}, " +
                    "message: ${error.networkError.errorMessage()}"
            } else {
                payload.error = error.message ?: ""
            }
            payload.stackTrace = Log.getStackTraceString(error)

            // These two are copied only inside this block, so when error is null they stay empty
            // even if a userId or extraMessage was passed.
            payload.userId = userId ?: ""
            payload.extraMessage = extraMessage ?: ""
        }

        endpoint?.let {
            payload.endpoint = it
        }

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null) {
            // Each connected network overwrites dnsServers, so when Wi-Fi and cellular are both
            // connected, whichever comes later in allNetworks wins.
            for (network in cm.allNetworks ?: emptyArray<Network>()) {
                val networkInfo = cm.getNetworkInfo(network)
                if (networkInfo != null && networkInfo.isConnected) {
                    // Get your DNS servers/IP addresses here
                    val linkProperties = cm.getLinkProperties(network)
                    linkProperties?.dnsServers?.run {
                        // The list's toString produces a bracketed, comma-separated form such as
                        // "[a, b]".
                        payload.dnsServers = this.map { it.hostAddress }.toString()
                    }
                }
            }
        }

        val json = Gson().toJson(payload)

        // Create the POST request with JSON body
        val requestBody = RequestBody.create(jsonMediaType, json)
        val request = Request.Builder()
            .post(requestBody)
            .url("https://graylog.example:7086/gelf")
            .build()

        // Runs on OkHttp's dispatcher thread; failures are only printed by the callback and never
        // reach the caller.
        httpClient.newCall(request).enqueue(GraylogResponseCallback())
    }

    /**
     * Payload for Graylog error message
     */
    data class GraylogErrorPayload(
        @SerializedName("short_message")
        var shortMessage: String = "",

        @SerializedName("error")
        var error: String = "",

        @SerializedName("stacktrace")
        var stackTrace: String = "",

        @SerializedName("endpoint")
        var endpoint: String = "",

        @SerializedName("dns_servers")
        var dnsServers: String = "",

        @SerializedName("user_id")
        var userId: String = "",

        @SerializedName("extra_message")
        var extraMessage: String = ""
    )

    /**
     * Payload for Graylog notification message
     */
    data class GraylogNotificationPayload(
        @SerializedName("message")
        var message: String = "",

        @SerializedName("type")
        var type: String = "",

        @SerializedName("bundleID")
        var bundleID: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("body")
        var body: String = "",

        @SerializedName("target")
        var target: String = "",

        @SerializedName("userId")
        var userId: String = "",

        @SerializedName("action")
        var action: String = "",

        @SerializedName("payload")
        var payload: String = ""
    )

    enum class GraylogActionType(val action: String) {
        RECEIVED("received"),
        CLICKED("clicked")
    }
}
