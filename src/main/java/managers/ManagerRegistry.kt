package managers

/** The app-wide managers (the signed-in user's session and the like): [app.di3.ComponentHolder]. */
typealias ManagerRegistry = app.di3.ComponentHolder
