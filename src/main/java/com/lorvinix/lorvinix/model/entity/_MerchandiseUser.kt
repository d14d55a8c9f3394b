/*
 * Pairs an optional user and shop URL with a public merchandise count, read through Gson.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

data class _MerchandiseUser(
    @SerializedName("user")
    val user: _User?,
    @SerializedName("shop_url")
    val shopUrl: String?,
    @SerializedName("public_merchandises_count")
    val publicMerchandisesCount: Int
)
