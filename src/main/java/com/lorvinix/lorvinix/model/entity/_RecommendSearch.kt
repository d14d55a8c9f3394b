package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a RecommendSearch as the API sends it; the domain RecommendSearch is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _RecommendSearch(
    @SerializedName("name")
    val name: String? = null
)
