/*
 * Models the outcomes of resolving a URL: native deeplinks, dedicated screens, authentication
 * handling or staying in the web view. Objects carry no data, while data classes carry the token,
 * id or URL that the receiver needs.
 */
package app.support

sealed class NavigationAction {
    object SubmitVenue : NavigationAction()

    data class CompleteRegistration(val token: String) : NavigationAction()

    data class ContinueInWebView(val url: String) : NavigationAction()

    data class HandleAuthentication(
        val url: String,
        val hasNextUrl: Boolean,
        val isUserLoggedIn: Boolean
    ) : NavigationAction()

    data class NavigateToNativePage(val deeplink: String) : NavigationAction()

    object MailBinding : NavigationAction()

    object PhoneBinding : NavigationAction()

    object EditProfile : NavigationAction()

    data class ShowSongEditing(val songId: String) : NavigationAction()

    data class ShowUserSongs(val userId: String) : NavigationAction()

    /** A URL that needs no action. */
    object DoNothing : NavigationAction()
}
