package app.feed3

/** A row of the notification list: the FeedItem kinds, under the name its adapter uses. */
typealias NotificationAdapterItem = FeedItem
