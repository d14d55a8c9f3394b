/*
 * Poll data for a feed item, usable wherever a FeedActionObject is expected and Parcelable through
 * Parcelize.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._PollActionObject
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class PollActionObject(
    val type: String?,
    val id: String?,
    val duration: Int?,
    val endAt: Date?,
    val publicVotesCount: Boolean?,
    val isVoted: Boolean?,
    val totalVotesCount: Int?,
    val images: List<FeedImage>?,
    val choices: List<FeedChoice>?
) : FeedActionObject {

    /**
     * A null entity gives an object whose fields are all null instead of throwing; images and
     * choices are each converted element by element, keeping order.
     */
    constructor(entity: _PollActionObject?) :
            this(
                entity?.type,
                entity?.id,
                entity?.duration,
                entity?.endAt,
                entity?.publicVotesCount,
                entity?.isVoted,
                entity?.totalVotesCount,
                entity?.images?.map { it -> FeedImage(it) },
                entity?.choices?.map { it -> FeedChoice(it) }
            )
}
