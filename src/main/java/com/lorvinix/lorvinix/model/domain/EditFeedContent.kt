package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The new content of an edited feed, one field per kind of feed: text, images, video, live audio,
 * poll, merchandise or draw. Fields a kind does not use stay null.
 */
data class EditFeedContent(
    @SerializedName("id") val id: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("file_urls") val fileUrls: List<String>?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("open_graph") val openGraph: FeedOpenGraph?,
    @SerializedName("exclusive") val exclusive: Int?,
    @SerializedName("file") val file: String?,
    @SerializedName("amplitude") val amplitudeList: List<Int>?,
    @SerializedName("public_votes_count") val publicVotes: Boolean?,
    @SerializedName("choices") val choices: List<String>?,
    @SerializedName("duration") val count: Int?,
    @SerializedName("merchandise_id") val merchandiseId: String?,
    @SerializedName("name") val drawName: String?,
    @SerializedName("winners_count") val winnersCount: Int?,
    @SerializedName("qualification_type") val qualificationType: QualificationType?,
    @SerializedName("draw_time") val drawTime: Date?,
    @SerializedName("message_to_winner") val messageToWinner: String?,
    @SerializedName("image") val imageUri: String?
)
