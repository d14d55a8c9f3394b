/*
 * Loads recommended users in pages of PAGE_SIZE, using the number of rows already held as the
 * offset. [users] is the only list state, and each view update shows it whole. onAttach starts
 * with refresh, and a refresh bumps [generation] so answers to older requests are dropped. Follow
 * and unfollow rewrite one row through updateRow: the row is marked busy before the request and
 * settled when the answer comes.
 */
package presenter

import app.core.ApiClient
import app.core.RecommendListUiModel
import app.core.UserRepository
import app.core.followingState
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.userlist.UserListView
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

/**
 * Drives the recommended users list: loads it page by page, starts over on refresh, and follows
 * or unfollows a user, showing the row as busy until the server answers.
 */
class UserListPresenter @Inject constructor(
    private val view: UserListView,
    private val apiManager: ApiClient,
    private val followingListManager: UserRepository
) : BasePresenter<UserListView>() {

    private var users: List<RecommendListUiModel> = emptyList()
    private var hasMore = true
    private var loading = false
    /**
     * Counts refreshes; each request keeps the value it started with and ignores its answer if a
     * refresh came since.
     */
    private var generation = 0

    override fun onAttach() {
        super.onAttach()
        refresh()
    }

    /** Drops the loaded users and loads the first page again. */
    fun refresh() {
        generation++
        users = emptyList()
        hasMore = true
        // Cleared so the new first page loads even while an older request is still running; that
        // request's answer is then dropped by the generation check.
        loading = false
        view.showLoading()
        loadMore()
    }

    /** Loads the next page, unless one is loading or the last page was reached. */
    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        val requestGeneration = generation
        // The offset is the number of rows held: after one full page of 20, the next request asks
        // from 20.
        apiManager.endpoint.getRecommendUsers(users.size, PAGE_SIZE)
            .unwrapResponse()
            .composeSingle()
            .subscribe({ page ->
                if (requestGeneration != generation) return@subscribe
                loading = false
                hasMore = page.hasMore()
                // A user starts as followed when the repository's following map holds its id at
                // the moment the page arrives.
                val following = followingListManager.followingState.value
                users = users + page.results.orEmpty().mapNotNull { it.user }.map(::User).map { user ->
                    RecommendListUiModel(user, following.containsKey(user.id), false)
                }
                view.showUsers(users)
            }, {
                if (requestGeneration != generation) return@subscribe
                loading = false
                view.showError()
            })
            .addTo(this)
    }

    fun follow(user: User) = setFollowing(user, true)

    fun unfollow(user: User) = setFollowing(user, false)

    private fun setFollowing(user: User, follow: Boolean) {
        updateRow(user.id) { it.copy(isProgressFollow = true) }
        followingListManager.followUser(user.id, follow)
            .composeWithDrmRetry()
            .subscribe({
                updateRow(user.id) { it.copy(isFollowing = follow, isProgressFollow = false) }
            }, {
                updateRow(user.id) { it.copy(isProgressFollow = false) }
                view.showError()
            })
            .addTo(this)
    }

    private fun updateRow(userId: String, change: (RecommendListUiModel) -> RecommendListUiModel) {
        // A user id not in the list changes nothing, but the list is still shown again.
        users = users.map { if (it.user.id == userId) change(it) else it }
        view.showUsers(users)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
