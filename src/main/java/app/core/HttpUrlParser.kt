package app.core

/** Tells app links and the site's own web links apart: [Route.RouteParser]. */
typealias HttpUrlParser = Route.RouteParser

/** Tells whether a tapped link opens inside the app: [Route.RouteParser]. */
typealias PlaybackLinkChecker = Route.RouteParser
