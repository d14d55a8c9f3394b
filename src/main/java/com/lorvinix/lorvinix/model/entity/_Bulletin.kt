/*
 * Pairs the bulletin's ongoing activities with its merchandise.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, both lists default to empty.
 */
data class _Bulletin(

    @SerializedName("ongoing_activities")
    val ongoingActivityList: List<_OngoingActivity> = emptyList(),

    @SerializedName("merchandises")
    val merchandiseList: List<_Merchandise> = emptyList()
)
