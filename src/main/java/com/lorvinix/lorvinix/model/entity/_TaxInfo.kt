/*
 * Holds a tax record as Gson reads it from JSON, with each property bound to its snake_case key
 * through SerializedName.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-nullable and has no default, so Kotlin code that builds one must supply
 * all twelve values; the tax type and approval status stay raw integers.
 */
data class _TaxInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("tax_type")
    val taxType: Int,
    @SerializedName("full_address")
    val fullAddress: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("approved_status")
    val approvedStatus: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("last_modified")
    val lastModified: String,
    @SerializedName("realname")
    val realname: String,
    @SerializedName("id_image_is_uploaded")
    val idImageIsUploaded: Boolean,
    @SerializedName("id_no")
    val idNo: String,
    @SerializedName("full_permanent_address")
    val fullPermanentAddress: String
)
