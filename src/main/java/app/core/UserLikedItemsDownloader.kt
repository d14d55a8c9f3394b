package app.core

/** The downloader of the user's likes that LikeSyncManager drives: [UserLikesController]. */
typealias UserLikedItemsDownloader = UserLikesController

/** The callbacks of the likes download: [UserLikesDownloader.LikesListener]. */
typealias LikeSyncListener = UserLikesDownloader.LikesListener

/** The manager of the user's liked items, as the queue screens name it: [LikeSyncManager]. */
typealias UserLikedItemsManager = LikeSyncManager
