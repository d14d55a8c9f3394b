package app.likes

import android.os.Parcel

/**
 * Parcel helpers shared by the app's Parcelable classes.
 */
object AppHelpers {
    /**
     * Writes a present nullable Boolean: the presence [marker] first, then [value] as 1 or 0, the
     * order in which the reading side takes two ints.
     */
    @JvmStatic
    fun writeBooleanToParcel(parcel: Parcel, marker: Int, value: Boolean) {
        parcel.writeInt(marker)
        parcel.writeInt(if (value) 1 else 0)
    }
}
