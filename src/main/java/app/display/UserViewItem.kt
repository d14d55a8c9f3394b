package app.display

/** The list-user rows' name for [UserItem], the display model of a user. */
typealias UserViewItem = UserItem
