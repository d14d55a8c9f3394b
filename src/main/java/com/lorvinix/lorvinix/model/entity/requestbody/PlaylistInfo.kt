package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body of a playlist edit. Only the changed fields are non-null; Gson leaves the null ones out,
 * so the server keeps their values. image is the new cover as Base64.
 */
data class PlaylistInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("public") val isPublic: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("tags") val tags: List<String>?
)
