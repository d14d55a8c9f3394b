package app.core

/** Collects the ids of the feeds the user has seen: [FeedIdBuffer], which the app component builds once. */
typealias FeedViewsRecorder = FeedIdBuffer
