/*
 * Builds an immutable application record from the _LordeRioApplication entity. Its two users and
 * its LordeRio are converted from the entity's nested objects. Unlike LordeRio, it is not
 * Parcelable and has no column annotations.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._LordeRioApplication
import java.util.Date

/**
 * All sixteen properties are non-null, and the id is a String, unlike LordeRio's Int id. The
 * generated equals compares every property, while copy is shallow and keeps the same Date and
 * nested instances.
 */
data class LordeRioApplication(
        val type: String,
        val id: String,
        val user: User,
        val toUser: User,
        val lordeRio: LordeRio,
        val expiredAt: Date,
        val createdAt: Date,
        val question1: String,
        val question2: String,
        val question3: String,
        val answer1: String,
        val answer2: String,
        val answer3: String,
        val serialNumber: String,
        val status: LordeRioApplicationStatus,
        val statusChangedAt: Date
) {
    /**
     * A missing question or answer becomes an empty string, so all six stay non-null. User, toUser
     * and lordeRio go through their own entity constructors.
     */
    constructor(entity: _LordeRioApplication) : this(
            type = entity.type,
            id = entity.id,
            user = User(entity.user),
            toUser = User(entity.toUser),
            lordeRio = LordeRio(entity.lordeRio),
            expiredAt = entity.expiredAt,
            createdAt = entity.createdAt,
            question1 = entity.question1 ?: "",
            question2 = entity.question2 ?: "",
            question3 = entity.question3 ?: "",
            answer1 = entity.answer1 ?: "",
            answer2 = entity.answer2 ?: "",
            answer3 = entity.answer3 ?: "",
            serialNumber = entity.serialNumber,
            status = entity.status,
            statusChangedAt = entity.statusChangedAt
    )
}
