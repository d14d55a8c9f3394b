package app.core

import app.ui.SongActionsView

/**
 * Shared state of the web view URL handlers: the view that shows progress, messages and errors,
 * the session, and the app's own handler that gets the first chance at a URL (true when it took
 * the URL over).
 */
open class BaseUrlHandler(
        protected val view: SongActionsView,
        protected val currentUserManager: CurrentUserManager,
        protected val handleUrl: (String) -> Boolean
)
