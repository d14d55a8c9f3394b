/*
 * Domain festival day copied field for field from its entity, with every value left nullable.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._FestivalDay
import java.util.Date

class FestivalDay(val id: Int?, val startTime: Date?, val endTime: Date?) {
    constructor(entity: _FestivalDay) : this(entity.id, entity.startTime, entity.endTime)
}
