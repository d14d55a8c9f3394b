/*
 * Holds a search query string, empty until set, for a presenter bound to a PageNavigator view.
 */
package app.feed.list

import app.core.ApiManager
import app.mvp.BasePresenter
import app.postfeed.PageNavigator
import javax.inject.Inject

class SearchPresenter @Inject constructor(
    val view: PageNavigator,
    apiManager: ApiManager
) : BasePresenter<PageNavigator>() {

    var searchQuery: String = ""
}
