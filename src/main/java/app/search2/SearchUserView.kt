/*
 * User result view: the shared SimpleListView contract typed to User.
 */
package app.search2

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

interface SearchUserView : SimpleListView<User> {
}
