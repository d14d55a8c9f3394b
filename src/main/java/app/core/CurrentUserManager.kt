package app.core

/**
 * The session of the signed-in user, as the screens name it: the same class as [SessionManager],
 * which the app component builds once.
 */
typealias CurrentUserManager = SessionManager
