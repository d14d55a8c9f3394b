/*
 * Sends error reports as JSON POSTs to a fixed GELF endpoint through the injected OkHttpClient.
 * report fills an ErrorPayload from its arguments and adds the DNS servers of connected networks.
 * It then serializes the payload with Gson and enqueues the request, so the caller never waits on
 * the network. MessagePayload and NotificationPayload are further payload shapes, and they take
 * their defaults from the companion constants.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// Graylog configuration
private val GRAYLOG_GELF_ENDPOINT = ApiHost.url("https://graylog.example:7086/gelf")

/**
 * The graylog reporter for reporting internal error events in our app.
 *
 */
class GraylogReporter(
    val httpClient: OkHttpClient,
    val currentUserManager: CurrentUserManager,
    private val context: Context
) {

    // Defaults for payload fields: MessagePayload takes all three, while NotificationPayload takes
    // only the bundle id, through setDefaultBundleId.
    companion object {
        // Event constants
        const val DEFAULT_BUNDLE_ID = "com.example.player.cn"
        const val DEFAULT_APP_VERSION = "5.14.0"
        const val DEFAULT_BATTERY_SHORT_MESSAGE = "Battery optimization"
    }

    /**
     * Event data model.
     *
     * We might have different schemas for different events. Each schema will contain all
     * required fields to include in the corresponding event report.
     *
     */
    class MessagePayload(device: String,
                         userId: String,
                         extraMessage: String) {
        /**
         * Gson writes each field under its SerializedName key, so JSON keys such as
         * "short_message" differ from the Kotlin property names.
         */
        @SerializedName("short_message")
        val shortMessage = DEFAULT_BATTERY_SHORT_MESSAGE

        @SerializedName("device")
        val device = device

        @SerializedName("user_id")
        val userId = userId

        /**
         * Only bundleID and extraMessage can change after construction; shortMessage and
         * appVersion always hold the companion defaults.
         */
        @SerializedName("bundleID")
        var bundleID: String = DEFAULT_BUNDLE_ID

        @SerializedName("app_version")
        val appVersion = DEFAULT_APP_VERSION

        @SerializedName("extra_message")
        var extraMessage = extraMessage

        /**
         * Two payloads are equal when all six serialized fields match, which means they would
         * produce the same JSON values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessagePayload) return false
            return shortMessage == other.shortMessage &&
                    device == other.device &&
                    userId == other.userId &&
                    bundleID == other.bundleID &&
                    appVersion == other.appVersion &&
                    extraMessage == other.extraMessage
        }

        /**
         * Combines the same six fields as equals, in the same order, with the usual factor of 31,
         * so equal payloads get equal hashes.
         */
        override fun hashCode(): Int {
            var result = shortMessage.hashCode()
            result = 31 * result + device.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + bundleID.hashCode()
            result = 31 * result + appVersion.hashCode()
            result = 31 * result + extraMessage.hashCode()
            return result
        }

        override fun toString(): String =
            "MessagePayload(shortMessage=$shortMessage, device=$device, userId=$userId, bundleID=$bundleID, " +
                    "appVersion=$appVersion, extraMessage=$extraMessage)"
    }

    // Every field defaults to an empty string, so an instance can be built with no arguments and
    // filled in later; equals and hashCode are generated for the data class.
    data class NotificationPayload(
        @SerializedName("message") var message: String = "",
        @SerializedName("type") var type: String = "",
        @SerializedName("bundleID") var bundleID: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("body") var body: String = "",
        @SerializedName("target") var target: String = "",
        @SerializedName("userId") var userId: String = "",
        @SerializedName("action_type") var actionType: String = "",
        @SerializedName("payload") var payload: String = ""
    ) {

        /**
         * Overwrites whatever bundleID was set with DEFAULT_BUNDLE_ID.
         */
        fun setDefaultBundleId() {
            this.bundleID = DEFAULT_BUNDLE_ID
        }

        override fun toString(): String =
            "GraylogNotificationPayload(message=$message, type=$type, bundleID=$bundleID, title=$title, " +
                    "body=$body, target=$target, userId=$userId, actionType=$actionType, payload=$payload)"
    }

    // The shape that report sends; unset fields stay as empty strings, so they appear in the JSON
    // as "" rather than being left out.
    data class ErrorPayload(@SerializedName("short_message") var shortMessage: String = "",
                            @SerializedName("error") var error: String = "",
                            @SerializedName("stacktrace") var stackTrace: String = "",
                            @SerializedName("endpoint") var endpoint: String = "",
                            @SerializedName("dns_servers") var dnsServers: String = "",
                            @SerializedName("user_id") var userId: String = "",
                            @SerializedName("extra_message") var extraMessage: String = "") {

        override fun toString(): String =
            "GraylogErrorPayload(shortMessage=$shortMessage, error=$error, stackTrace=$stackTrace, " +
                    "endpoint=$endpoint, dnsServers=$dnsServers, userId=$userId, extraMessage=$extraMessage)"
    }

    // value holds the lowercase text for each event.
    enum class NotificationEvent(val value: String) {
        RECEIVED("received"),
        CLICKED("clicked")
    }

    // Parsed once per reporter and reused for every request body.
    val jsonMediaType = "application/json".toMediaTypeOrNull()

    fun report(message: String,
               throwable: Throwable? = null,
               endpoint: String? = null,
               userId: String? = null,
               extraMessage: String? = null) {

        val payload = ErrorPayload(shortMessage = message)

        throwable?.let {
            // A NetworkException is flattened into one string, for example "status code: 404,
            // code: X, message: Y"; any other throwable contributes its message, or "" when that
            // message is null.
            if (throwable is NetworkException) {
                payload.error = "status code: ${throwable.networkError.statusCode}, " +
                        "code: ${throwable.networkError.errorCode()}, " +
                        "message: ${throwable.networkError.errorMessage()}"
            } else {
                payload.error = throwable.message.orEmpty()
            }

            // stackTraceToString gives the full trace, including any causes.
            payload.stackTrace = throwable.stackTraceToString()
            payload.userId = userId.orEmpty()
            payload.extraMessage = extraMessage.orEmpty()
        }

        endpoint?.let {
            payload.endpoint = it
        }

        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
            it.allNetworks?.forEach { network ->
                val networkInfo = it.getNetworkInfo(network)
                if (networkInfo?.isConnected == true) {
                    it.getLinkProperties(network)?.dnsServers?.let { dnsServers ->
                        payload.dnsServers = dnsServers.map { address -> address.hostAddress }.toString()
                    }
                }
            }
        }

        val body = Gson().toJson(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
                .post(body)
                .url(GRAYLOG_GELF_ENDPOINT)
                .build()
        // enqueue returns at once; OkHttp runs the call on its own threads and hands the outcome
        // to GraylogCallback.
        httpClient.newCall(request).enqueue(GraylogCallback())
    }

    // Passes a fixed short message together with the throwable and user id.
    fun reportIapError(userId: String, throwable: Throwable) {
        report("IAP Clapping error",
                throwable,
                userId = userId)
    }
}
