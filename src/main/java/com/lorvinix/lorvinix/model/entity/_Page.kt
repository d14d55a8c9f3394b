package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A page of a paged API list: the total count, the links to the neighbouring pages and the items.
 */
data class _Page<T>(
    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("previous")
    val previous: String? = null,

    @SerializedName("results")
    val results: List<T>? = null
) {
    /**
     * More pages follow while the server links a next one.
     */
    fun hasMore(): Boolean = next != null
}
