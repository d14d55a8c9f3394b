package app.ui

/**
 * A screen that holds feed lists as its children: a child asks it to refresh, whether its app bar
 * is expanded, and to switch to its second tab.
 */
interface Refreshable {
    fun refresh()
    fun isAppBarExpanded(): Boolean
    fun switchToSecondTab()
}
