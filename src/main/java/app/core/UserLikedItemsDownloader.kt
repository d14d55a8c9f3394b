package app.core

/** The downloader of the user's likes that LikeSyncManager drives: [UserLikesController]. */
typealias UserLikedItemsDownloader = UserLikesController

/** The callbacks of the likes download: [UserLikesDownloader.LikesListener]. */
typealias LikeSyncListener = UserLikesDownloader.LikesListener
