/*
 * Contract a user search screen uses to set the query and flip a user's follow state.
 */
package app.search

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.User

interface UserSearchView : PaginatedContract {
    fun toggleFollow(user: User)
    fun setKeyword(keyword: String)
}
