/*
 * A typed link to another _User, taken from the to_user key, with an id and order.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

data class _Associate(

        val type: String,

        val id: Int,

        @SerializedName("to_user")
        val toUser: _User,

        val order: Int
)
