/*
 * Holds six nullable counts copied one-for-one from a _RalnoVexStatistics entity; no defaults are
 * applied, so a null in the entity stays null here.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._RalnoVexStatistics

data class RalnoVexStatistics(
    val participateActiveCount: Int?,
    val participateInactiveCount: Int?,
    val taggedActiveCount: Int?,
    val taggedInactiveCount: Int?,
    val createdCount: Int?,
    val subscriptionCount: Int?
) {

    /**
     * Each field is passed through unchanged, so callers must handle null counts themselves.
     */
    constructor(entity: _RalnoVexStatistics) : this(
        participateActiveCount = entity.participateActiveCount,
        participateInactiveCount = entity.participateInactiveCount,
        taggedActiveCount = entity.taggedActiveCount,
        taggedInactiveCount = entity.taggedInactiveCount,
        createdCount = entity.createdCount,
        subscriptionCount = entity.subscriptionCount
    )

}
