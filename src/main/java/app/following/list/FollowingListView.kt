/*
 * User actions on the following list, implemented by FollowingListPresenter.
 */
package app.following.list

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

interface FollowingListView : Lifecycle2 {

    fun follow(user: User)

    fun refresh()

    fun unfollow(user: User)

    fun reload()
}
