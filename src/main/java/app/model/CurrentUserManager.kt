package app.model

import app.core.SessionManager

/** The signed-in user's session under the name that the song detail screen uses for it. */
typealias CurrentUserManager = SessionManager
