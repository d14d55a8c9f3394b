/*
 * Gson-mapped record of one purchased merchandise item, with its order ID, order number, link and
 * subtotal.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * created_at becomes a Date using the date format the Gson instance is configured with.
 */
data class _PurchasedMerch(
    val id: String,
    val type: String,
    val name: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_number")
    val orderNumber: String,
    val link: String,
    val subtotal: Int,
    @SerializedName("created_at")
    val createdAt: Date
)
