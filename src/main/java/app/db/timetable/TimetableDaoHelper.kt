package app.db.timetable

/**
 * The timetable store that VenueActivityRepository reads: the app component builds it as
 * TimetableRepository, which holds the timetable DAO.
 */
typealias TimetableDaoHelper = R.TimetableRepository
