/*
 * A venue search filter that writes itself to a Parcel by hand, so writeToParcel and
 * createFromParcel must handle the same fields in the same order. Each nullable Boolean is stored
 * as an int flag, followed by its value only when it is present.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import app.likes.AppHelpers

data class VenueFilter(
    var area: RegionFilter = RegionFilter.ALL,
    var dateRange: DateRange = DateRange.Today,
    var mostPopular: Boolean? = null,
    var keywords: String? = null,
    var isEnd: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VenueFilter> {
        override fun createFromParcel(parcel: Parcel): VenueFilter {
            // For each nullable Boolean, the reader takes a 0 as null; any other flag is followed
            // by an int that is nonzero for true.
            return VenueFilter(
                RegionFilter.valueOf(parcel.readString()!!),
                parcel.readParcelable(VenueFilter::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<VenueFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VenueActivityFilterKey(area=$area, dateRange=$dateRange, mostPopular=$mostPopular, " +
                "keywords=$keywords, isEnd=$isEnd)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area.name)
        parcel.writeParcelable(dateRange, flags)
        // A null writes only the single 0, so the reader takes the null branch and reads no value
        // int.
        if (mostPopular == null) {
            parcel.writeInt(0)
        } else {
            AppHelpers.writeBooleanToParcel(parcel, 1, mostPopular!!)
        }
        parcel.writeString(keywords)
        if (isEnd == null) {
            parcel.writeInt(0)
        } else {
            AppHelpers.writeBooleanToParcel(parcel, 1, isEnd!!)
        }
    }
}
