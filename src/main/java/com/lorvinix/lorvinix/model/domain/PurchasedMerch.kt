/*
 * Holds one purchased merchandise record, built from a _PurchasedMerch entity through from(); the
 * SerializedName annotations let Gson map the snake_case JSON keys order_id, order_number and
 * created_at onto the camelCase properties.
 */
package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._PurchasedMerch
import java.util.Date

data class PurchasedMerch(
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
) {
    companion object {
        /**
         * Copies each of the eight fields unchanged, with no conversion or validation, so every
         * property keeps the entity's value as is.
         */
        fun from(entity: _PurchasedMerch): PurchasedMerch {
            return PurchasedMerch(
                id = entity.id,
                type = entity.type,
                name = entity.name,
                orderId = entity.orderId,
                orderNumber = entity.orderNumber,
                link = entity.link,
                subtotal = entity.subtotal,
                createdAt = entity.createdAt
            )
        }
    }
}
