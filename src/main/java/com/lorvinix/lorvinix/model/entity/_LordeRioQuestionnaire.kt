/*
 * Carries a questionnaire of three fixed question strings, an enable flag and a type string, read
 * by Gson from snake_case JSON keys.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * questionsEnable maps the plural questions_enable key.
 */
data class _LordeRioQuestionnaire (

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("question_1")
    val question1: String,

    @field:SerializedName("question_2")
    val question2: String,

    @field:SerializedName("question_3")
    val question3: String,

    @field:SerializedName("questions_enable")
    val questionsEnable: Boolean,

    @field:SerializedName("type")
    val type: String

)
