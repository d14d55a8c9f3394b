/*
 * Loads the users a given user follows, page by page, and shows them with follow flags.
 * loadFollowing must be called first. It sets userId and isCurrentUser, which loadPage reads. It
 * then starts collecting the accumulated list combined with two repository state flows and
 * requests the first page. Loaded pages are written into followingList, and any change to it or to
 * either state flow re-renders the view.
 */
package app.presenter2

import app.account.ui.UserFollowingView
import app.callback.PagedLoader
import app.core.FollowingListUiModel
import app.core.SessionManager
import app.core.UserRepository
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.CallbackConsumer
import app.player.ConsumerAdapter
import app.player.Function1Consumer2
import app.player.ResponseHandler
import app.player.ResponseMapper4
import app.player.TaggedConsumer
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FollowingPresenter @Inject constructor(
    private val view: UserFollowingView,
    private val currentUserManager: SessionManager,
    private val followingListManager: UserRepository
) : BasePresenter<UserFollowingView>(), FollowingContract, PagedLoader<FollowingUser> {

    val paginator = Paginator<FollowingUser>(this)

    /**
     * Read by loadPage for other users, so loading a page before loadFollowing throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    private var isCurrentUser: Boolean = false
    private val followingList = MutableStateFlow<List<FollowingUser>>(listOf())

    /**
     * The signed-in user's list comes from getFollowingUsers with no id; anyone else's list comes
     * from searchUsers with userId.
     */
    override fun loadPage(paginator: Paginator<FollowingUser>, page: Int, pageSize: Int) =
        if (isCurrentUser) {
            followingListManager.getFollowingUsers(page, pageSize)
        } else {
            followingListManager.searchUsers(page, pageSize, userId)
        }

    /**
     * The second consumer wraps ApiResultMapper2(0), which prints a Throwable's stack trace; addTo
     * ties the subscription to this presenter.
     */
    override fun follow(user: User) {
        followingListManager.fetchUser(user.id)
            .subscribe(
                Function1Consumer2(2, ResponseHandler(1)),
                TaggedConsumer(ApiResultMapper2(0), 2)
            ).addTo(this)
    }

    override fun unfollow(user: User) {
        followingListManager.getUser(user.id)
            .subscribe(
                Function1Consumer2(2, ResponseMapper4(1)),
                CallbackConsumer(ResponseListMapper(0), 3)
            ).addTo(this)
    }

    override fun onPageLoaded(paginator: Paginator<FollowingUser>, response: List<FollowingUser>, refresh: Boolean) {
        // An empty refresh page leaves followingList unchanged and just shows the content view.
        if (refresh && response.isEmpty()) {
            view.showContent()
        } else {
            // Replace the list on refresh, otherwise append; retried until the update applies atomically
            do {
                // With 20 users held, a later page of 20 gives 40, while a refresh page of 5 gives
                // 5.
                val set = followingList.value
            } while (!followingList.compareAndSet(set, if (refresh) response else set + response))
        }
    }

    override fun loadNextPage() {
        paginator.load()
    }

    override fun refresh() {
        // Clearing first drops the old users from the combined flow's source before the paginator
        // restarts.
        followingList.value = listOf()
        paginator.reset()
        loadNextPage()
    }

    override fun onPageError(paginator: Paginator<FollowingUser>, e: Throwable?) {
        // A null error is allowed, and the retry view is shown either way.
        e?.printStackTrace()
        view.showRetry()
    }

    override fun loadFollowing(userId: String) {
        this.userId = userId
        isCurrentUser = currentUserManager.isCurrentUserId(userId)
        val followingState = followingListManager.getFollowingState()
        val followedUsersState = followingListManager.getFollowedUsersState()
        // Attach the following and followed flags of each user to the loaded list
        combine(followingList, followingState, followedUsersState) { list, followingUsers, followedUsers ->
            list.map {
                // followingState is checked by key and followedUsersState by membership; if only
                // the second of three users is a key, only its model gets the first flag true.
                FollowingListUiModel(
                    it,
                    followingUsers.containsKey(it.user.id),
                    followedUsers.contains(it.user.id)
                )
            }
        }.onEach { users ->
            if (users.isNotEmpty()) {
                view.showList()
                view.showUsers(users)
            } else {
                // An empty combined list shows the content view instead of the list.
                view.showContent()
            }
        }.launchIn(scope)
        loadNextPage()
    }

}
