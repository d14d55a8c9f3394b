/*
 * Holds one bank account record parsed from JSON by Gson, with every key bound explicitly through
 * SerializedName.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null. approved_status is kept as a raw integer and both timestamps as
 * unparsed strings. The passbook flag only says whether an image was uploaded.
 */
data class _BankInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("bank_code")
    val bankCode: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("branch_code")
    val branchCode: String,
    @SerializedName("branch_name")
    val branchName: String,
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("account")
    val account: String,
    @SerializedName("passbook_image_is_uploaded")
    val passbookImageIsUploaded: Boolean,
    @SerializedName("approved_status")
    val approvedStatus: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("last_modified")
    val lastModified: String
)
