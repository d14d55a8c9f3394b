package com.lorvinix.lorvinix.model.domain

/**
 * A shallow copy of this feed as a new instance, so list differs see a changed item after its
 * mutable fields (comments, likes) are set on the copy. A feed of a kind not listed is returned
 * as is.
 */
fun Feed.copyNewRef(): Feed = when (this) {
    is TextFeed -> copy()
    is ImageFeed -> copy()
    is VideoFeed -> copy()
    is PollFeed -> copy()
    is DrawFeed -> copy()
    is LiveAudioFeed -> copy()
    is MerchandiseFeed -> copy()
    is PublishSongFeed -> copy()
    is PublishAlbumFeed -> copy()
    is PublishPlaylistFeed -> copy()
    is RepostSongFeed -> copy()
    is RepostAlbumFeed -> copy()
    is RepostPlaylistFeed -> copy()
    is VenueActivityFeed -> copy()
    is UndefinedFeed -> copy()
    else -> this
}
