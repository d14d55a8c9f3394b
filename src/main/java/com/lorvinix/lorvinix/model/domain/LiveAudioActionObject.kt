/*
 * Holds one audio action item with its playback state, built from a nullable entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._LiveAudioActionObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiveAudioActionObject(
    val type: String,
    val file: String,
    val length: String,
    val amplitude: List<Int>,
    var progress: Float = 0F,
    var secondsLeft: Float = -1F,
    var isPlaying: Boolean = false
) : FeedActionObject {

    /**
     * A null entity, or null fields, give empty strings and an empty list, and playback starts at
     * progress 0, secondsLeft -1 and not playing.
     */
    constructor(entity: _LiveAudioActionObject?) : this(
        entity?.type ?: "",
        entity?.file ?: "",
        entity?.length ?: "",
        entity?.amplitude ?: emptyList()
    )
}
