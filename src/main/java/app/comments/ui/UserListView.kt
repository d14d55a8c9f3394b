package app.comments.ui

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

/**
 * User list view: the paged list members of SimpleListView<User>, and opening a listed user.
 */
interface UserListView : SimpleListView<User> {
    /** Opens the profile of [user], picked from the list. */
    fun openUserProfile(user: User)
}
