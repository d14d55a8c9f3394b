/*
 * Presents a paged user list in which each user is marked with their follow relationships.
 * Paginator drives loading through this class's PagedLoader callbacks, and those callbacks fill
 * the users flow. onAttach combines that flow with two repository state flows into UI models for
 * the view. The follow and unfollow actions only report failures, because their success handlers
 * do nothing.
 */
package app.following.list

import app.callback.PagedLoader
import app.core.ApiClient
import app.core.RecommendListUiModel
import app.core.UserRepository
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.userlist.UserListView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FollowingListPresenter @Inject constructor(
    private val view: UserListView,
    private val apiManager: ApiClient,
    private val followingListManager: UserRepository
) : BasePresenter<UserListView>(), FollowingListView, PagedLoader<User> {
    private val paginator = Paginator(this)
    private val users = MutableStateFlow<List<User>>(emptyList())

    override fun loadPage(
        paginator: Paginator<User>,
        page: Int,
        pageSize: Int
    ): Single<Page<User>> =
        apiManager.fetchRecommendUsers(page, pageSize)
            .applySchedulers()
            .composeWithDrmRetry()

    override fun onPageLoaded(paginator: Paginator<User>, items: List<User>, isReset: Boolean) {
        users.update {
            // A reset page replaces the list and any other page is appended, so 20 loaded users
            // followed by a page of 20 gives 40.
            if (isReset) items else it + items
        }
    }

    override fun onPageError(paginator: Paginator<User>, error: Throwable?) {
        view.showError()
    }

    override fun follow(user: User) {
        followingListManager.fetchUser(user.id)
            .subscribe(
                {},
                { view.showError() }
            )
            .addTo(this)
    }

    override fun refresh() {
        paginator.load()
    }

    override fun unfollow(user: User) {
        followingListManager.getUser(user.id)
            .subscribe(
                {},
                { view.showError() }
            )
            .addTo(this)
    }

    override fun reload() {
        // Clearing first makes the combined list empty, and the non-empty check in onAttach skips
        // it, so the view keeps its old rows until the first new page arrives.
        users.value = emptyList()
        paginator.reset()
        paginator.load()
    }

    override fun onAttach() {
        val followingState = followingListManager.getFollowingState()
        val followedUsersState = followingListManager.getFollowedUsersState()
        // combine emits only after all three flows have a value, then again whenever any of them
        // changes. followingState is checked by key and followedUsersState by membership of the
        // user id.
        combine(users, followingState, followedUsersState) { users, followingState, followedUsersState ->
            users.map { user ->
                RecommendListUiModel(
                    user = user,
                    isFollowing = followingState.containsKey(user.id),
                    isProgressFollow = false,
                    isFollowedBy = followedUsersState.contains(user.id)
                )
            }
        }.onEach {
            // An empty result, as on start or after reload, leaves the view untouched.
            if (it.isNotEmpty()) {
                view.showLoading()
                view.showUsers(it)
            }
        }.launchIn(scope)
    }
}
