package com.lorvinix.lorvinix.model.domain

import app.di3.ComponentHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.PostFeedErrorDeserializer

/**
 * An API error: the HTTP status code and, when the server sent a JSON error body, its error code
 * and message. The body is either the error object itself or wraps it under "error".
 */
class NetworkError(
    val statusCode: Int,
    val errorContent: ErrorContent? = null
) {
    constructor(body: String, statusCode: Int) : this(statusCode, parseContent(body))

    fun errorCode(): String? = errorContent?.code

    fun errorMessage(): String? = errorContent?.message

    /** In-app purchase errors carry codes of the 201xxx family (e.g. 201001, 201004). */
    val isIAPError: Boolean
        get() = errorCode()?.startsWith("201") == true

    /**
     * A song exclusive to its artist's top followers (fan club) was refused to this user: the
     * server forbids it (HTTP 403). No error code for it is known.
     */
    fun isExclusiveSongError(): Boolean = statusCode == 403

    /** Code 101001: the action needs a verified phone; its dialog leads to PhoneBindingActivity. */
    val isPhoneValidationError: Boolean
        get() = errorCode() == "101001"

    /**
     * The field messages of a rejected artist profile, with their labels, or null when the error
     * is about something else.
     */
    val artistProfileErrorMessage: String?
        get() = errorContent?.artistProfile
            ?.toString(ComponentHolder.applicationContext)
            ?.takeIf { it.isNotEmpty() }

    /**
     * The field messages of a rejected feed post (sent beside code and message), or null when the
     * error names no such field.
     */
    fun postFeedErrorMessage(): PostFeedError? = errorContent?.postFeed?.takeIf { it != PostFeedError() }

    data class ErrorContent(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("artist_profile") val artistProfile: UploadArtistProfileError? = null
    ) {
        @Transient
        var postFeed: PostFeedError? = null
    }

    companion object {
        private fun parseContent(body: String): ErrorContent? = try {
            val root = Gson().fromJson(body, JsonObject::class.java)
            val error = root?.get("error")
            val content = if (error != null && error.isJsonObject) error else root
            Gson().fromJson(content, ErrorContent::class.java)?.also {
                it.postFeed = GsonBuilder()
                    .registerTypeAdapter(PostFeedError::class.java, PostFeedErrorDeserializer())
                    .create().fromJson(content, PostFeedError::class.java)
            }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }
}
