package app.blocklist

/**
 * The name under which the app component builds the block list: the same class as
 * [BlockListManager], the app-wide [BlockedUserRepository].
 */
typealias BlockedUserManager = BlockListManager
