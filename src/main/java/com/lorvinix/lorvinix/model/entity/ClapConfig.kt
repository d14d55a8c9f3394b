/*
 * Holds a clap setting that Gson fills from JSON keys and that Android passes between components
 * as a Parcelable, with fields written and read back in one fixed order.
 */
package com.lorvinix.lorvinix.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClapConfig(
    val type: String,
    @SerializedName("clap_enabled")
    val clapEnabled: Boolean,
    @SerializedName("is_freezed")
    val isFreezed: Boolean,
    val reason: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClapConfig> = object : Parcelable.Creator<ClapConfig> {

            override fun createFromParcel(parcel: Parcel) = ClapConfig(parcel)

            override fun newArray(size: Int): Array<ClapConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the private constructor exactly, and each boolean is stored
     * as the int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(if (clapEnabled) 1 else 0)
        out.writeInt(if (isFreezed) 1 else 0)
        out.writeString(reason)
    }

    /**
     * The !! on type throws if the parcel holds null there, while reason stays nullable.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        clapEnabled = parcel.readInt() != 0,
        isFreezed = parcel.readInt() != 0,
        reason = parcel.readString()
    )
}
