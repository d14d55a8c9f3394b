/*
 * Holds a lineup as a Parcelable value that can be built from either a stored record or an entity,
 * with its user converted to a domain User.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.db.LineupRecord
import com.lorvinix.lorvinix.model.entity._Lineup
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Lineup(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val user: User? = null
) : Parcelable {

    /**
     * Copies the record's fields and wraps its user with User's record constructor.
     */
    constructor(record: LineupRecord) : this(
        record.id,
        record.type,
        record.name,
        User(record.user)
    )

    /**
     * Mirrors the record constructor, but wraps the entity's user instead.
     */
    constructor(entity: _Lineup) : this(
        entity.id,
        entity.type,
        entity.name,
        User(entity.user)
    )
}
