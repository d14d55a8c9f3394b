/*
 * Carries poll data for Gson, with nested _FeedImage and _FeedChoice lists.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * No parameter has a default and all are nullable; unannotated properties use their own names as
 * JSON keys.
 */
data class _PollActionObject(
    val type: String?,
    val id: String?,
    val duration: Int?,
    @SerializedName("end_at")
    val endAt: Date?,
    @SerializedName("public_votes_count")
    val publicVotesCount: Boolean?,
    @SerializedName("is_voted")
    val isVoted: Boolean?,
    @SerializedName("total_votes_count")
    val totalVotesCount: Int?,
    val images: List<_FeedImage>?,
    val choices: List<_FeedChoice>?
)
