/*
 * Loads a user's followers one page at a time for a followers view. setUserId must be called
 * before the first page loads, because loadPage reads the lateinit userId. Each request passes
 * through applySchedulers, composeWithDrmRetry and SingleComposer.compose. Only the page's results
 * list reaches the paginator.
 */
package app.user

import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.fragment.hilt.FollowersView
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.rx.SingleComposer
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

class UserPresenter @Inject constructor(
    view: FollowersView,
    private val apiManager: ApiManager
) : PaginatedPresenter<FollowersView, User>(view), UserView {
    private lateinit var userId: String

    override fun loadPage(
        paginator: Paginator<User>,
        page: Int,
        pageSize: Int
    ): Single<List<User>> = SingleComposer.compose(
        DrmKeysConsumer.composeWithDrmRetry(
            MediaExtractorsFactory.applySchedulers(
                apiManager.fetchFollowers(userId, page, pageSize, false)
            )
        ) as Single<Page<User>>,
        "compose(...)"
    ).map { it.results }

    override fun setUserId(userId: String) {
        this.userId = userId
    }
}
