package com.lorvinix.lorvinix.model.entity.user.relatedlink

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a kind of related link (a social network, a store...), with its icon and its
 * place in the list.
 */
data class _LinkType(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("order") val order: Int = 0
)
