package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import com.lorvinix.lorvinix.model.domain.QualificationType

/**
 * Gson entity of a DrawActionObject as the API sends it; the domain DrawActionObject is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _DrawActionObject(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("blur_image")
    val blurImage: String? = null,

    @SerializedName("winners_count")
    val winnersCount: Int = 0,

    @SerializedName("qualification_type")
    val qualificationType: QualificationType,

    @SerializedName("entered_users_count")
    val enteredUsersCount: Int = 0,

    @SerializedName("draw_time")
    val drawTime: Date,

    @SerializedName("is_drawn")
    val isDrawn: Boolean = false,

    @SerializedName("message_to_winner")
    val messageToWinner: String? = null
)
