/*
 * Holds one invitation link as a Parcelable value so it can be passed in a Bundle or Intent, built
 * by copying each field of the matching entity.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class InvitationLinks(
    val type: String,
    val id: String,
    val name: String,
    val url: String,
    val enable: Boolean,
    val createdAt: Date,
    val enableLimitation: Boolean,
    val redeemLimit: Int,
    val redeemedCount: Int
) : Parcelable {

    /**
     * Copies the entity's nine fields one-to-one, in declaration order, without converting any of
     * them.
     */
    constructor(entity: _InvitationLinks) : this(
        entity.type,
        entity.id,
        entity.name,
        entity.url,
        entity.enable,
        entity.createdAt,
        entity.enableLimitation,
        entity.redeemLimit,
        entity.redeemedCount
    )
}
