package app.merchandise2

/** The artist lists' LoadingState, under the name the merchandise screen uses. */
typealias LoadState = LoadingState
