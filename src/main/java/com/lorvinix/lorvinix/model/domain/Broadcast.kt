/*
 * Domain copy of a _Broadcast entity; the secondary constructor copies each of its ten fields
 * across unchanged, keeping the entity's nullability.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Broadcast
import java.util.Date

data class Broadcast(
    val type: String,
    val id: String,
    val subject: String?,
    val message: String?,
    val uri: String?,
    val scheduled_at: Date?,
    val site: String?,
    val has_sent: Boolean?,
    val created_at: Date?,
    val last_modified: Date?
) {
    /**
     * Only type and id are non-null here, so every other field may stay null when copied from the
     * entity.
     */
    constructor(entity: _Broadcast) : this(
        type = entity.type,
        id = entity.id,
        subject = entity.subject,
        message = entity.message,
        uri = entity.uri,
        scheduled_at = entity.scheduled_at,
        site = entity.site,
        has_sent = entity.has_sent,
        created_at = entity.created_at,
        last_modified = entity.last_modified
    )
}
