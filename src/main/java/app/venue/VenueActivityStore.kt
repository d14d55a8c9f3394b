package app.venue

import app.db.venueactivity.VenueActivityDaoHelper

/**
 * The name under which the app component builds the venue activity store that
 * VenueActivityRepository reads: the same class as [VenueActivityDaoHelper].
 */
typealias VenueActivityStore = VenueActivityDaoHelper
