/*
 * Holds one application record as Gson reads it from JSON, linking the sending user, the receiving
 * user under to_user and the lorderio entry it concerns. It also carries three optional question
 * and answer pairs, a serial number, and a status with the time that status last changed.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import java.util.Date

/**
 * Each question_N pairs with answer_N by its index, and the three Date fields are parsed under the
 * Gson instance's date settings.
 */
data class _LordeRioApplication(
    val type: String,
    val id: String,
    val user: _User,
    @SerializedName("to_user")
    val toUser: _User,
    @SerializedName("lorderio")
    val lordeRio: _LordeRio,
    @SerializedName("expired_at")
    val expiredAt: Date,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("question_1")
    val question1: String?,
    @SerializedName("question_2")
    val question2: String?,
    @SerializedName("question_3")
    val question3: String?,
    @SerializedName("answer_1")
    val answer1: String?,
    @SerializedName("answer_2")
    val answer2: String?,
    @SerializedName("answer_3")
    val answer3: String?,
    @SerializedName("serial_number")
    val serialNumber: String,
    @SerializedName("status")
    val status: LordeRioApplicationStatus,
    @SerializedName("status_changed_at")
    val statusChangedAt: Date
)
