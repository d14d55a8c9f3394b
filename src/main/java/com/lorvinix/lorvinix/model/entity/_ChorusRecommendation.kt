package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a ChorusRecommendation as the API sends it; the domain ChorusRecommendation is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ChorusRecommendation(
    @SerializedName("sections")
    val sections: _Sections = _Sections()
)
