package app.venue

import app.db.venue.VenueActivityRepository

/**
 * The name under which the app component builds the venue activity store that
 * app.support.VenueActivityRepository reads (as VenueActivityDaoHelper): the venue activity DAO holder
 * [VenueActivityRepository] of app.db.venue, with its insert/fetch extensions.
 */
typealias VenueActivityStore = VenueActivityRepository
