package app.db.venue

/** The one-shot read of a single venue activity by id, as VenueActivityDaoImpl names it. */
typealias LoadVenueActivityCallable = VenueActivityQuery
