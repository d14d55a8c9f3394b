/*
 * States of a verification connection as a sealed set, so a when over them can be exhaustive. Some
 * states carry server text, Error carries a throwable and an OkHttp Response, and Unknown keeps
 * the raw type and data.
 */
package app.soldedex

import com.google.gson.annotations.SerializedName
import okhttp3.Response

sealed interface VerificationState {
    /**
     * A class rather than an object, so two Idle instances are never equal.
     */
    class Idle : VerificationState
    data object Connected : VerificationState
    data object Disconnected : VerificationState

    data class Verified(
        @SerializedName("verify_code") val verifyCode: Int,
        val message: String? = null
    ) : VerificationState

    data class Expired(val message: String? = null) : VerificationState
    data class StreamError(val condition: String? = null, val text: String? = null) : VerificationState
    class Closed(val reason: String?) : VerificationState
    class Rejected(val message: String?) : VerificationState
    data class Error(val throwable: Throwable?, val response: Response?) : VerificationState
    data class Unknown(val rawType: String?, val rawData: String?) : VerificationState
}
