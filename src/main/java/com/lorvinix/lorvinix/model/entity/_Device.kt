package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of the device a sign-in was registered for, as the auth response sends it.
 */
data class _Device(
    @SerializedName("id")
    val id: String? = null
)
