/*
 * Carries one audition work parsed by Gson from JSON; all fields are nullable, so absent keys
 * leave null.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Only content_object is renamed; other properties match their JSON keys verbatim.
 */
data class _AuditionWork(
    val type: String?,
    val id: String?,
    @SerializedName("content_object")
    val contentObject: AuditionWorkContent?,
    val created_at: String?,
    val last_modified: String?,
    val award: String?,
    val enable: String?,
    val vote_count: String?
)
