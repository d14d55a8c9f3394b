package app.model

import app.core.DelegateAdapterItem

/** A row of a delegate-adapter list of the song detail screen (its comment rows). */
typealias FeedItem = DelegateAdapterItem
