/*
 * List view contract that also accepts followings as ready-made UI models through showUsers.
 */
package app.account.ui

import app.core.FollowingListUiModel
import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

interface UserFollowingView : SimpleListView<User> {
    fun showUsers(list: List<FollowingListUiModel>)
}
