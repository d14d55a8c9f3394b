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

    fun clapAvailabilityState(song: Song, currentUserManager: SessionManager): ClapAvailabilityState {
        // Clapping is currently always disabled, regardless of song or user state.
        return ClapAvailabilityState.DISABLED
    }
}
