/*
 * Shows the signed-in user's followers, or their fan club members, in the view one page at a time,
 * with a count header above the list. A Paginator pulls pages through the anonymous PagedLoader,
 * which reads filterType on each call to choose the endpoint and then writes the merged list into
 * members and the view. reloadMembers is the shared reset path: it requests the header count for
 * the current filter and restarts the paginator. Attaching, changing the filter, and successful
 * follow, block or report calls all run it, so the whole list is fetched again after each of them.
 */
package app.dalvetia

import app.blocklist.BlockedUserRepository
import app.blocklist.RepositoryResult
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.SessionManager
import app.core.MediaExtractorsFactory
import app.core.applySchedulers
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio.fans.MemberListScreen as StudioFollowersView
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.launch

class MemberListPresenterImpl @Inject constructor(
        val view: StudioFollowersView,
        private val currentUserManager: SessionManager,
        private val apiManager: ApiClient,
        private val blockListManager: BlockedUserRepository
) : BasePresenter<StudioFollowersView>(), MemberListPresenter {

    /**
     * Always true, and passed to both the follower page request and the count requests.
     */
    private val includeHidden: Boolean = true
    /**
     * The loader reads this when each page is requested, not when the paginator is built, so
     * assigning it before a reset switches the endpoint for every page after that.
     */
    private var filterType: LordeRioAudience = LordeRioAudience.ALL
    /**
     * The list as last shown; isFollowing answers from this snapshot, not from the server.
     */
    private var members: List<User> = emptyList()

    private val paginator = Paginator<User>(
            object : PagedLoader<User> {
                override fun loadPage(paginator: Paginator<User>, page: Int, pageSize: Int): Single<List<User>> {
                    // Both branches end in a Single of users, so the schedulers composed below
                    // apply to either endpoint.
                    return when (filterType) {
                        LordeRioAudience.ALL -> {
                            val currentUserId = currentUserManager.currentUser?.id ?: ""
                            apiManager.fetchFollowers(currentUserId, page, pageSize, includeHidden).applySchedulers().map { it.results }
                        }
                        LordeRioAudience.ONLY_FAN_CLUB_MEMBER -> {
                            val currentUserId = currentUserManager.currentUser?.lordeRio?.id?.toString() ?: ""
                            // Turns the fan club member page into the list of users
                            apiManager.endpoint.getLordeRioMembers(currentUserId, page, pageSize).applySchedulers().map { response -> response.results.orEmpty().map { User(it.user) } }
                        }
                    }
                            .compose(MediaExtractorsFactory.applySchedulers())
                }

                // A refresh page replaces the list and an ordinary page is appended, e.g. 20 shown
                // plus a page of 20 gives 40.
                override fun onPageLoaded(paginator: Paginator<User>, items: List<User>, refresh: Boolean) {
                    var newMembers = when {
                        refresh -> {
                            // The empty or content state is set only on refresh, so an empty later
                            // page leaves the list as it was.
                            if (items.isEmpty()) {
                                view.getDataListView().showEmpty()
                            } else {
                                view.getDataListView().showContent()
                            }
                            items
                        }
                        else -> members + items
                    }

                    view.showFollowers(newMembers)
                    view.getDataListView().finishLoadingMore()

                    // Saved after the view is updated, so the next appended page builds on exactly
                    // what is shown.
                    members = newMembers
                }

                // Any failed page, first or later, switches the whole list view to its error
                // state.
                override fun onPageError(paginator: Paginator<User>, throwable: Throwable) {
                    view.getDataListView().showError()
                }

            }
    )

    override fun onRefresh() {
        // Cancelling before reset keeps a pending page from being merged into the restarted list.
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    override fun loadMore() {
        paginator.load()
    }

    /**
     * False for ids not in the loaded list, and false when isFollow is null.
     */
    override fun isFollowing(userId: String): Boolean =
        members.any { it.id == userId && it.isFollow == true }

    override fun isBlocked(userId: String): Boolean {
        return blockListManager.isBlocked(userId)
    }

    override fun setFilterType(filterType: LordeRioAudience) {
        when (filterType) {
            // A null count clears the old filter's header until reloadMembers fetches the new
            // number.
            LordeRioAudience.ALL -> view.showFollowerCount(null)
            LordeRioAudience.ONLY_FAN_CLUB_MEMBER -> view.showLordeRioHeader(null)
        }

        // Set before reloadMembers so both the count request and the loader use the new filter.
        this.filterType = filterType
        reloadMembers()
    }

    override fun setUserBlocked(userId: String, isBlock: Boolean) {
        // The repository call suspends inside the presenter scope; only success reloads the list.
        scope.launch {
            when (val result = blockListManager.setBlockedState(userId, isBlock)) {
                is RepositoryResult.Success -> {
                    reloadMembers()
                }
                is RepositoryResult.Failure -> {
                    view.showNetworkError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun follow(userId: String, isFollow: Boolean) {
        // One flag picks the POST or DELETE request. A failure is only printed, so the view shows
        // no error.
        val request = if (isFollow) apiManager.endpoint.postFollowUser(userId) else apiManager.endpoint.deleteFollowUser(userId)
        request.applySchedulers()
                .subscribe({ reloadMembers() }, { it.printStackTrace() })
                .addTo(this)
    }

    override fun unfollow(userId: String) = follow(userId, false)

    override fun reportUser(userId: String) {
        scope.launch {
            when (val result = blockListManager.fetchBlockedUser(userId)) {
                is RepositoryResult.Success -> {
                    reloadMembers()
                }
                is RepositoryResult.Failure -> {
                    view.showLoadError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun onAttach() {
        reloadMembers()
    }

    override fun onDetach() {
        // The base detach runs first, then any page still loading is cancelled so it cannot reach
        // the view.
        super.onDetach()
        paginator.cancel()
    }

    override fun reloadMembers() {
        // Loading is shown at once; the page callbacks later replace it with content, empty or
        // error.
        view.getDataListView().showLoading()

        when (filterType) {
            LordeRioAudience.ALL -> {
                val currentUserId = currentUserManager.currentUser?.id ?: ""

                apiManager.endpoint.getFollowerCount(currentUserId, includeHidden)
                        .unwrapResponse()
                        .map { response -> response.count ?: 0 }
                        .subscribe({
                            view.showFollowerCount(it)
                        }, {
                            // A failed count is only printed, and the header keeps whatever it
                            // showed before.
                            it.printStackTrace()
                        })
                        .addTo(this)
            }
            LordeRioAudience.ONLY_FAN_CLUB_MEMBER -> {
                val currentUserId = currentUserManager.currentUser?.lordeRio?.id.toString()

                apiManager.endpoint.getLordeRioMemberCount(currentUserId.toString(), includeHidden)
                        .unwrapResponse()
                        .map { response -> response.count ?: 0 }
                        .subscribe({ view.showLordeRioHeader(it) }, { it.printStackTrace() })
                        .addTo(this)
            }
        }

        // The list restarts right after the count request is sent, so the two results can reach
        // the view in either order.
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }
}
