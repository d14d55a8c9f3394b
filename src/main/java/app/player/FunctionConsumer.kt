package app.player

/** Passes each value to a function; the kind only tells the call sites apart. */
typealias FunctionConsumer = app.update.FunctionConsumer
