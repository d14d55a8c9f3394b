/*
 * A Period for one band's show, adding a name, a mutable star flag, an id and a stage colour.
 */
package com.lorvinix.lorvinix.model.domain

data class ShowPeriod(
    val bandName: String,
    var star: Boolean,
    val id: Int,
    val stageColor: Int,

    override val startAt: Long,
    override val endAt: Long,
    override val stageId: Int
) : Period(
    startAt = startAt,
    endAt = endAt,
    stageId = stageId
)
