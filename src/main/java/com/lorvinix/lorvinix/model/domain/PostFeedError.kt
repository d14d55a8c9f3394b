/*
 * Holds field-keyed lists of error messages read from JSON, with Gson names for the snake_case
 * keys, plus an image error that is set in code because it is transient. toString(context) turns
 * each non-null field into one line of the form "「label」 messages", using a localized label for
 * each field.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.R
import kotlin.jvm.Transient

data class PostFeedError(
    val action: List<String>? = null,
    val merchandise: List<String>? = null,
    val name: List<String>? = null,
    @SerializedName("winners_count")
    val winnersCount: List<String>? = null,
    @SerializedName("qualification_type")
    val qualificationType: List<String>? = null,
    @SerializedName("message_to_winner")
    val messageToWinner: List<String>? = null,
    @SerializedName("draw_time")
    val drawTime: List<String>? = null,
    val image: List<String>? = null,
    val exclusive: List<String>? = null,
    @Transient
    var imagesError: ImageError? = null
) {

    /**
     * Lines follow the declared field order and each ends with a newline, so any non-empty result
     * has a trailing newline. If every field is null, the result is an empty string. Messages are
     * joined with joinToString's default ", " separator, and an empty list still produces a label
     * with no messages.
     */
    fun toString(context: Context): String {
        val error = StringBuilder()
        action?.let {
            error.append("「${context.getString(R.string.view_promotion_group_action)}」 ${it.joinToString()}").append("\n")
        }
        merchandise?.let {
            error.append("「${context.getString(R.string.create_promotion_group_gift)}」 ${it.joinToString()}").append("\n")
        }
        name?.let {
            error.append("「${context.getString(R.string.promotion_name)}」 ${it.joinToString()}").append("\n")
        }
        winnersCount?.let {
            error.append("「${context.getString(R.string.promotion_winners_title)}」 ${it.joinToString()}").append("\n")
        }
        qualificationType?.let {
            error.append("「${context.getString(R.string.promotion_qualification_title)}」 ${it.joinToString()}").append("\n")
        }
        messageToWinner?.let {
            error.append("「${context.getString(R.string.promotion_message_to_winners_title)}」 ${it.joinToString()}").append("\n")
        }
        drawTime?.let {
            error.append("「${context.getString(R.string.promotion_draw_time_title)}」 ${it.joinToString()}").append("\n")
        }
        // Both image and imagesError use the profile_photo label, so the same label can appear on
        // two lines.
        image?.let {
            error.append("「${context.getString(R.string.profile_photo)}」 ${it.joinToString()}").append("\n")
        }
        exclusive?.let {
            error.append("「")
                .append(context.getString(R.string.feed_exclusive_post_organizer))
                .append("」 ")
                .append(it.joinToString())
                .append("\n")
        }
        imagesError?.let {
            // The when statement needs no else branch only if ImageError has just these two
            // subtypes. For IndexedError, entries are joined with "; ". The key cast to String and
            // the value cast to Iterable throw ClassCastException on other types.
            val string = when (it) {
                is ImageError.SimpleError -> it.messages.joinToString()
                // Numeric keys are zero-based indexes and are shown one-based
                is ImageError.IndexedError -> it.errors.entries.joinToString(separator = "; ") { entry ->
                    val key = entry.key as String
                    "${key.toIntOrNull()?.plus(1) ?: key}: ${(entry.value as Iterable<*>).joinToString()}"
                }
            }
            error.append("「${context.getString(R.string.profile_photo)}」 $string").append("\n")
        }
        return error.toString()
    }

    companion object {
        /**
         * One indexed image error as "index: messages", with the zero-based index shown one-based.
         */
        fun formatEntry(entry: Map.Entry<*, *>): String {
            // This applies the same casts and formatting as the inline IndexedError lambda. For
            // example, key "2" with ["too large"] gives "3: too large", while the key "cover" is
            // kept as it is.
            val key = entry.key as String
            return "${key.toIntOrNull()?.plus(1) ?: key}: ${(entry.value as Iterable<*>).joinToString()}"
        }
    }
}
