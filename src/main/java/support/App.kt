package support

/** The app-wide helpers (installed apps, toasts, counts); the same object as [app.support.AppHelper]. */
typealias App = app.support.AppHelper
