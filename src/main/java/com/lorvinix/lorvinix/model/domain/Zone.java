/*
 * Zone adds Android Parcelable support to the fields it inherits from _Zone, so zones can be
 * passed between components. writeToParcel flattens the fields, and the Parcel constructor
 * rebuilds them in the same sequence. CREATOR is the hook Android uses to call that constructor.
 */
package com.lorvinix.lorvinix.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvinix.lorvinix.model.entity._Zone;

import java.util.Date;

public class Zone extends _Zone implements Parcelable {

    public Zone() {
    }

    // Parcelable
    protected Zone(Parcel in) {
        // Reads must follow exactly the order writeToParcel writes, because a Parcel has no field
        // names; reordering either side shifts every later value into the wrong field.
        id = in.readString();
        name = in.readString();
        slug = in.readString();
        width = in.readInt();
        height = in.readInt();
        usage = in.readInt();
        site = in.readInt();
        // The dates travel as Serializable objects, so the results must be cast back to Date.
        createdAt = (Date) in.readSerializable();
        lastModified = (Date) in.readSerializable();
    }

    public static final Parcelable.Creator<Zone> CREATOR = new Parcelable.Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel in) {
            return new Zone(in);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(slug);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(usage);
        parcel.writeInt(site);
        parcel.writeSerializable(createdAt);
        parcel.writeSerializable(lastModified);
    }

}
