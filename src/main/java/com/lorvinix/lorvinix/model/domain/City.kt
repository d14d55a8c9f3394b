/*
 * Carries a city's order, code and three name variants, read by Gson under the annotated JSON keys
 * and passed between Android components as a Parcelable.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import android.os.Parcelable

import app.util.getCurrentLocale

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._City

import kotlinx.android.parcel.Parcelize

import java.util.Locale

@Parcelize
data class City constructor(
    val order: Int?,
    @SerializedName("zh_hant_name") val nameTW: String?,
    @SerializedName("zh_hans_name") val nameCH: String?,
    @SerializedName("en_name") val nameEN: String?,
    val code: String?
) : Parcelable {

    /**
     * Checks only the current locale's country, so every country other than Taiwan and China falls
     * back to nameEN; the chosen name may be null.
     */
    fun localizedName(context: Context): String? =
        when (context.getCurrentLocale().country) {
            Locale.TAIWAN.country -> nameTW
            Locale.CHINA.country -> nameCH
            else -> nameEN
        }

    constructor(
        city: _City
    ) : this(
        order = city.order,
        nameTW = city.nameTW,
        nameCH = city.nameCH,
        nameEN = city.nameEN,
        code = city.code
    )
}
