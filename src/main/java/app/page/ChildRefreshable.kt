package app.page

/**
 * A page that holds child pages: [refreshChildren] asks every child page to reload its content,
 * e.g. when the home screen's current tab is refreshed.
 */
interface ChildRefreshable {
    fun refreshChildren()
}
