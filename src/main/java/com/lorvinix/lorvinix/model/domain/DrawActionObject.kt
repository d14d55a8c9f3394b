/*
 * Holds one draw as a FeedActionObject that @Parcelize makes parcelable, filled field by field
 * from a _DrawActionObject entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._DrawActionObject
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize builds the Parcel read and write code from the primary constructor's properties, so
 * each property type here must be one Parcelize can write.
 */
@Parcelize
data class DrawActionObject(
    val type: String,
    val id: String,
    val name: String,
    val image: String?,
    val blurImage: String?,
    val winnersCount: Int,
    val qualificationType: QualificationType,
    val enteredUsersCount: Int,
    val drawTime: Date,
    val isDrawn: Boolean,
    val messageToWinner: String?
) : FeedActionObject {
    /**
     * Copies every entity field unchanged, so null image, blurImage or messageToWinner values stay
     * null.
     */
    constructor(entity: _DrawActionObject) : this(
        type = entity.type,
        id = entity.id,
        name = entity.name,
        image = entity.image,
        blurImage = entity.blurImage,
        winnersCount = entity.winnersCount,
        qualificationType = entity.qualificationType,
        enteredUsersCount = entity.enteredUsersCount,
        drawTime = entity.drawTime,
        isDrawn = entity.isDrawn,
        messageToWinner =  entity.messageToWinner
    )
}
