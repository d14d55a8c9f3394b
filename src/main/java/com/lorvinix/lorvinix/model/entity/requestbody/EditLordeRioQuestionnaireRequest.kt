package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body of a fan-club questionnaire edit: the three questions applicants answer.
 */
data class EditLordeRioQuestionnaireRequest(
    @SerializedName("question_1") val question1: String,
    @SerializedName("question_2") val question2: String,
    @SerializedName("question_3") val question3: String
)
