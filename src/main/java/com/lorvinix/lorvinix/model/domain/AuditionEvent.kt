/*
 * Domain form of an audition event record. The secondary constructor copies each field unchanged
 * except status, which it converts into an AuditionStatus.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._AuditionEvent
import java.util.Date

data class AuditionEvent(
    val id: String,
    val type: String,
    val name: String?,
    val banner: String?,
    val startTime: Date?,
    val endTime: Date?,
    val introduction: String?,
    val eventType: String?,
    val status: AuditionStatus?,
    val groupName: String?
) {
    /**
     * Status goes through AuditionStatus.from only when it is present, so a null status stays null
     * and is never passed to the conversion.
     */
    constructor(entity: _AuditionEvent) : this(
        id = entity.id,
        type = entity.type,
        name = entity.name,
        banner = entity.banner,
        startTime = entity.startTime,
        endTime = entity.endTime,
        introduction = entity.introduction,
        eventType = entity.eventType,
        status = entity.status?.let { AuditionStatus.from(it) },
        groupName = entity.groupName
    )
}
