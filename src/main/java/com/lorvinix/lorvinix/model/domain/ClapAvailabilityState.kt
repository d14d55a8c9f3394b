package com.lorvinix.lorvinix.model.domain

/**
 * Whether a song can be clapped for now: available, turned off by its artist or the user, or not
 * open to claps at all.
 */
enum class ClapAvailabilityState {
    AVAILABLE,
    DISABLED,
    UNAVAILABLE
}
