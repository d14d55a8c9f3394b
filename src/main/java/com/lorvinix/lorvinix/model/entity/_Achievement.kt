/*
 * Holds achievement data: five yes-or-no honours plus a list of ContestAwards, each property bound
 * to a snake_case JSON key through Gson's SerializedName.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.ContestAwards

/**
 * Both recommendation flags read keys spelled is_recommend_by_..., which differ from the property
 * names.
 */
data class _Achievement(

        @SerializedName("is_song_of_the_day")
        val isSongOfTheDay: Boolean,

        @SerializedName("is_top_record_weekly_champion")
        val isTopRecordWeeklyChampion: Boolean,

        @SerializedName("is_chart_weekly_champion")
        val isChartWeeklyChampion: Boolean,

        @SerializedName("is_recommend_by_expert")
        val isRecommendedByExpert: Boolean,

        @SerializedName("is_recommend_by_editor")
        val isReCommendedByEditor: Boolean,

        @SerializedName("contest_awards")
        val contestAwards: List<ContestAwards>
)
