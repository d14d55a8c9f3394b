/*
 * Paging and keyword search calls for the user search screen.
 */
package app.presenter2

import app.mvp.Lifecycle2

interface UserSearchView : Lifecycle2 {

    fun loadMore()
    fun search(keyword: String)

}
