package app.display

/** The user list rows' name for [UserItem], the display model of a user. */
typealias UserDisplay = UserItem
