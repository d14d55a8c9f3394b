/*
 * Domain copy of a _ScreenAd entity: an ad's name, uri, image and time window.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ScreenAd
import java.util.Date

data class ScreenAd(
        val name: String?,
        val uri: String?,
        val image: String?,
        val startTime: Date?,
        val endTime: Date?
) {
    /**
     * Copies each field as is, so nulls from the entity pass through unchanged.
     */
    constructor(entity: _ScreenAd) : this(
            name = entity.name,
            uri = entity.uri,
            image = entity.image,
            startTime = entity.startTime,
            endTime = entity.endTime
    )
}
