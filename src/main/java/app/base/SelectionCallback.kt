package app.base

/** Receives the value a picker dialog confirmed, untyped, as the picker hands it over. */
typealias SelectionCallback = (Any?) -> Any?
