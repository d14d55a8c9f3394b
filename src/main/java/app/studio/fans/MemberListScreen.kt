/*
 * Display contract for a paged member list: header counts, the list view and its items, and four
 * kinds of error message.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.ui_component.DataListView

interface MemberListScreen {

    fun showFollowerCount(count: Int?)

    fun showLordeRioHeader(count: Int?)

    fun getDataListView(): DataListView

    fun showFollowers(list: List<User>)

    fun showLoadError()

    fun showUnknownError()

    fun showNetworkError()

    fun showServerError()
}
