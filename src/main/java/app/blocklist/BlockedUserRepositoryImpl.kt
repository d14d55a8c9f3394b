package app.blocklist

/** The implementation of [BlockedUserRepository] that the app component builds: [BlockListManager]. */
typealias BlockedUserRepositoryImpl = BlockListManager
