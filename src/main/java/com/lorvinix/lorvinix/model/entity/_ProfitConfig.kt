/*
 * Gson-mapped profit setting that can be passed between Android components as a Parcelable.
 */
package com.lorvinix.lorvinix.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key enable fills clapEnabled, and is_freezed fills isFreezed.
 */
@Parcelize
data class _ProfitConfig(
  val type: String?,
  @SerializedName("enable")
  val clapEnabled: Boolean?,
  @SerializedName("is_freezed")
  val isFreezed: Boolean?,
  val reason: String?
) : Parcelable
