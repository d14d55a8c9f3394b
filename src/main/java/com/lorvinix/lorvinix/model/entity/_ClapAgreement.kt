package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of the clap agreement: the text the user accepts before clapping.
 */
data class _ClapAgreement(@SerializedName("content") val content: String? = null)
