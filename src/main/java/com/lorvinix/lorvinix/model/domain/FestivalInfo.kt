/*
 * Domain festival summary built from its entity: stages pass through as they are, while each day
 * becomes a FestivalDay.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._FestivalInfo
import java.util.Date

data class FestivalInfo(val name: String?, val lastModified: Date?, val stages: List<Stage>?, val days: List<FestivalDay>?) {
    /**
     * A null day list stays null rather than becoming empty.
     */
    constructor(entity: _FestivalInfo) : this(entity.name, entity.lastModified, entity.stages, entity.days?.map { FestivalDay(it) })
}
