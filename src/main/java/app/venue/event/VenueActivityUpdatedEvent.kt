package app.venue.event

import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * Posted on the default EventBus when a venue activity has changed, carrying its new state.
 */
data class VenueActivityUpdatedEvent(val venueActivity: VenueActivity)
