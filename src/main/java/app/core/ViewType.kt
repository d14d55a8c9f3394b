/*
 * Screens a ViewRoute can open. Fixed screens are singleton objects, while ClapHistory needs a
 * song id and HybridWebView needs a URL.
 */
package app.core

sealed class ViewType {
    object Home : ViewType()
    object Me : ViewType()
    object Search : ViewType()
    object Wallet : ViewType()
    object ClapCollection : ViewType()

    data class ClapHistory(
        val songId: String
    ) : ViewType()
    object Inbox : ViewType()
    object Charts : ViewType()
    object Settings : ViewType()
    object Notifications : ViewType()

    data class HybridWebView(
        val url: String
    ) : ViewType()
}
