package app.comment.interaction

/**
 * The action an error row runs when its retry button is pressed: it queries the list's data
 * again (e.g. a listener's onRetryClicked).
 */
typealias QueryFunctionReference = () -> Unit
