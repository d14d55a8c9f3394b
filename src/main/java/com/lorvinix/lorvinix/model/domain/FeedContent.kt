/*
 * Holds the content of a feed post and carries it across Android Parcels. It is built either from
 * an _FeedContent entity or from a Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must change together. The action object is stored as
 * its class name followed by the object, or as the EMPTY marker alone when it is null.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcel
import android.os.Parcelable

import com.lorvinix.lorvinix.model.entity._FeedContent

data class FeedContent<T : FeedActionObject>(
    var message: String? = null,
    var originMessage: String? = null,
    var actionObject: T? = null,
    var hasOpenGraph: Boolean? = null,
    var openGraph: FeedOpenGraph? = null,
    var atUserList: List<User>? = null,
    var isPromote: Boolean? = null,
    var promoteUsers: List<PromoteUser>? = null
) : Parcelable {
    // Written in place of the action object's class name when there is none
    val EMPTY = "empty"

    /**
     * Converts the nested open graph, mentioned users and promote users to domain types, and
     * leaves each null when the entity's value is null.
     */
    constructor(entity: _FeedContent<T>) : this(
        message = entity.message,
        originMessage = entity.originMessage,
        actionObject = entity.actionObject,
        hasOpenGraph = entity.hasOpenGraph,
        openGraph = entity.openGraph?.let { FeedOpenGraph(it) },
        atUserList = entity.atUserList?.map { User(it) },
        isPromote = entity.isPromote,
        promoteUsers = entity.promoteUsers?.map { PromoteUser(it) }
    )

    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
        originMessage = parcel.readString()
        parcel.readString().let { className ->
            actionObject = if (className == EMPTY) {
                null
            } else {
                // Uses the class loader of the class named by the string that writeToParcel wrote;
                // an unknown name makes Class.forName throw.
                @Suppress("UNCHECKED_CAST")
                parcel.readParcelable<T>(Class.forName(className).classLoader)
            }
        }
        // A null written by writeValue reads back as null rather than false.
        hasOpenGraph = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openGraph = parcel.readParcelable(FeedOpenGraph::class.java.classLoader)
        // Looks up User's CREATOR by reflection; a value that is not a Parcelable.Creator raises
        // IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        val userCreator = User::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<User>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${User::class.simpleName}")
        // Returns null when writeTypedList was given a null list.
        atUserList = parcel.createTypedArrayList(userCreator)
        isPromote = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        promoteUsers = parcel.createTypedArrayList(PromoteUser.CREATOR)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(message)
        writeString(originMessage)
        // For a null action object only the marker is written, so the reader skips readParcelable.
        actionObject.let { ao ->
            writeString(if (ao == null) EMPTY else ao.javaClass.name)
            if (ao != null) writeParcelable(ao, flags)
        }
        writeValue(hasOpenGraph)
        writeParcelable(openGraph, flags)
        writeTypedList(atUserList)
        writeValue(isPromote)
        writeTypedList(promoteUsers)
    }

    /**
     * Fixes the type parameter to FeedActionObject, so unparcelled content is typed as the base
     * type.
     */
    companion object CREATOR : Parcelable.Creator<FeedContent<FeedActionObject>> {
        override fun createFromParcel(parcel: Parcel) = FeedContent<FeedActionObject>(parcel)
        override fun newArray(size: Int): Array<FeedContent<FeedActionObject>?> = arrayOfNulls(size)
    }
}
