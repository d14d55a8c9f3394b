package com.lorvinix.lorvinix.model.domain

/**
 * A gap with no show on a stage of the timetable, drawn as empty space.
 */
data class EmptyPeriod(
    override val startAt: Long,
    override val endAt: Long,
    override val stageId: Int
) : Period(startAt, endAt, stageId)
