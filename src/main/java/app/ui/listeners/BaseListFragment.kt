package app.ui.listeners

import app.account.ui.BaseNavigationFragment

/**
 * The navigation fragment base under the name that the click dispatchers of this package cast
 * their targets to: they reach its host activity, close its screen or ask for its context.
 */
typealias BaseListFragment = BaseNavigationFragment
