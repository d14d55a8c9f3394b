package app.userlist

import app.account.ui.BaseNavigationFragment

/**
 * Base of a user list page: a list that can be reloaded and scrolled back to its top, on a page
 * whose toolbar closes it.
 */
abstract class BaseUserListFragment : BaseNavigationFragment() {

    /** Loads the list again from its first page. */
    abstract fun reload()

    /** Scrolls the list back to its first item. */
    abstract override fun scrollToTop()

    /** The toolbar's navigation action: closes this page. */
    fun closeThisPageAction() = closeScreen()

    override fun onFragmentStart() = Unit
}
