package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of an existence check.
 */
data class _ExistStatus(@SerializedName("is_exist") val isExist: Boolean? = null)
