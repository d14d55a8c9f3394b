package com.lorvinix.lorvinix.model.domain

/**
 * A span of time on one stage of a festival timetable, in epoch milliseconds: a show or a gap.
 */
abstract class Period(
    open val startAt: Long,
    open val endAt: Long,
    open val stageId: Int
) {
    /**
     * Length of the span in milliseconds.
     */
    val duration: Long
        get() = endAt - startAt
}
