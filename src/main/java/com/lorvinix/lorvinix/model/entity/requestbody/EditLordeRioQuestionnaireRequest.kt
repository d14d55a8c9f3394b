package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body of a fan-club questionnaire edit: the three questions applicants answer.
 */
data class EditLordeRioQuestionnaireRequest(
    @SerializedName("question1") val question1: String,
    @SerializedName("question2") val question2: String,
    @SerializedName("question3") val question3: String
)
