/*
 * Domain festival show that mirrors its entity and converts the nested stage into a domain Stage.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._FestivalShow
import java.util.Date

data class FestivalShow(
        val type: String?,
        val id: Int?,
        val name: String?,
        val startTime: Date?,
        val endTime: Date?,
        val stage: Stage?) {
    /**
     * A missing entity stage gives a null stage, so the Stage conversion is skipped.
     */
    constructor(entity: _FestivalShow) : this(entity.type, entity.id, entity.name, entity.startTime, entity.endTime, entity.stage?.let { Stage(it) })
}
