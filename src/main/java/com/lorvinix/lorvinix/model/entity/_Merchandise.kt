/*
 * Models a merchandise record read from JSON by Gson. It bundles the owning user, price, status
 * integers, sales counters and timestamps.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only image, publishedAt, todayOrderCount and paidCount are nullable, so only these may be
 * absent. The property todayOrderCount reads the key todays_order_count.
 */
data class _Merchandise(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("user")
    val user: _User,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("exclusive")
    val exclusive: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("short_link")
    val shortLink: String,
    @SerializedName("sales_count")
    val salesCount: Int,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("last_modified")
    val lastModified: Date,
    @SerializedName("published_at")
    val publishedAt: Date?,
    @SerializedName("todays_order_count")
    val todayOrderCount: Int?,
    @SerializedName("paid_count")
    val paidCount: Int?
)
