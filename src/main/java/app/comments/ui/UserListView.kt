package app.comments.ui

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

/**
 * User list view; all of its members come from SimpleListView<User>.
 */
interface UserListView : SimpleListView<User>
