package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.core.SessionManager
import com.lorvinix.lorvinix.model.entity._ClapAvailability
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the two flags can travel in an Intent or Bundle.
 */
@Parcelize
data class ClapAvailability(
    val enable: Boolean,
    val availability: Boolean,
) : Parcelable {

    /**
     * Both flags are copied unchanged from the entity.
     */
    constructor(entity: _ClapAvailability) : this(
        entity.enable, entity.availability,
    )

    /**
     * enable shows the clap button and availability lets it be pressed; the owner of the song
     * can't clap it.
     */
    fun clapAvailabilityState(song: Song, currentUserManager: SessionManager): ClapAvailabilityState = when {
        !enable -> ClapAvailabilityState.DISABLED
        !availability || currentUserManager.isCurrentUser(song.user) -> ClapAvailabilityState.UNAVAILABLE
        else -> ClapAvailabilityState.AVAILABLE
    }
}
