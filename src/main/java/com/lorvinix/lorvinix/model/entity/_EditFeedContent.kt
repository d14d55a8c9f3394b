package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.EditFeedContent

/**
 * Request body of a feed edit: the new content under "content".
 */
data class _EditFeedContent(@SerializedName("content") val content: EditFeedContent)
