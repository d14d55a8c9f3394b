package venue

/** An action kept for later, such as opening a native page once the user confirmed it. */
typealias DeferredAction = app.venue.DeferredAction
