/*
 * Parcelable domain model holding five achievement flags and a list of contest awards, built field
 * by field from the _Achievement entity.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._Achievement
import kotlinx.parcelize.Parcelize

@Parcelize
data class Achievement(
    val isSongOfTheDay: Boolean,
    val isTopRecordWeeklyChampion: Boolean,
    val isChartWeeklyChampion: Boolean,
    val isRecommendedByExpert: Boolean,
    val isReCommendedByEditor: Boolean,
    val contestAwards: List<ContestAwards>
) : Parcelable {
    /**
     * Passes all six entity fields to the primary constructor in the same order; the contestAwards
     * list reference is handed over as is.
     */
    constructor(
        entity: _Achievement
    ) : this(
        entity.isSongOfTheDay,
        entity.isTopRecordWeeklyChampion,
        entity.isChartWeeklyChampion,
        entity.isRecommendedByExpert,
        entity.isReCommendedByEditor,
        entity.contestAwards
    )
}
