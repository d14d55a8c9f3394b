/*
 * Runs a user search that switches between two paged sources: tag users matching a keyword, and
 * followed users with an accredited profile. setupPaginators must run first, because searchKeyword
 * and refreshCurrent read the lateinit paginators and throw otherwise. searchKeyword stores the
 * keyword, resets both paginators and calls load on the one its mode selects. refreshCurrent calls
 * load for whichever mode was chosen last. Both loaders deliver their results through one
 * ResultCallback.
 */
package app.following.search

import app.api.ApiManagerHolder
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.UserRepository
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

class TagSearchPresenter @Inject constructor(
    apiManager: ApiClient,
    private val followingListManager: UserRepository
) : ApiManagerHolder(apiManager) {

    enum class SearchMode {
        TagUser,
        FollowingMusician
    }

    fun interface ResultCallback {
        fun onResult(items: List<User>, isReset: Boolean)
    }

    /**
     * The tag loader reads this each time it builds a request, so it must be set before loading,
     * as searchKeyword does.
     */
    var keyword: String = ""
    lateinit var tagUserPaginator: Paginator<User>
        private set
    lateinit var followingMusicianPaginator: Paginator<FollowingUser>
        private set

    /**
     * Defaults to followed musicians, so calling refreshCurrent before any search loads that
     * source.
     */
    var searchMode: SearchMode = SearchMode.FollowingMusician
        private set

    fun setupPaginators(currentUserId: String, callback: ResultCallback) {

        val tagUserLoader = object : PagedLoader<User> {
            override fun loadPage(
                paginator: Paginator<User>,
                page: Int,
                pageSize: Int
            ): Single<Page<User>> {
                // Uses whatever keyword holds when the page is requested, not when the loader was
                // created.
                return apiManager.fetchTagUsers(page, pageSize, keyword)
                    .applySchedulers()
                    .composeWithDrmRetry()
            }

            override fun onPageLoaded(paginator: Paginator<User>, items: List<User>, isReset: Boolean) {
                callback.onResult(items, isReset)
            }

            override fun onPageError(paginator: Paginator<User>, error: Throwable?) {
                // Errors are reported as an empty reset result, so the callback cannot tell a
                // failure from a search with no matches.
                callback.onResult(emptyList(), true)
            }
        }

        val followingMusicianLoader = object : PagedLoader<FollowingUser> {
            override fun loadPage(
                paginator: Paginator<FollowingUser>,
                page: Int,
                pageSize: Int
            ): Single<Page<FollowingUser>> {
                return followingListManager.getFollowingUsers(page, pageSize)
            }

            override fun onPageLoaded(paginator: Paginator<FollowingUser>, items: List<FollowingUser>, isReset: Boolean) {
                // Entries with no profile or a non-accredited one are dropped, so a page of 20
                // with 5 accredited profiles hands only 5 users to the callback.
                val filteredUsers = items.filter { it.user.profile?.isAccredited == true }.map { it.user }
                callback.onResult(filteredUsers, isReset)
            }

            override fun onPageError(paginator: Paginator<FollowingUser>, error: Throwable?) {
                callback.onResult(emptyList(), true)
            }
        }

        tagUserPaginator = Paginator(tagUserLoader)
        followingMusicianPaginator = Paginator(
            followingMusicianLoader
        )
    }

    /**
     * Can run before setupPaginators; uninitialized paginators are skipped. Each returns to its
     * first page with a request built for the current keyword.
     */
    fun resetPaginators() {
        if (this::followingMusicianPaginator.isInitialized) {
            followingMusicianPaginator.reset()
        }
        if (this::tagUserPaginator.isInitialized) {
            tagUserPaginator.reset()
        }
    }

    /**
     * Both paginators are reset whatever the current mode. Only an empty string selects
     * followed musicians; whitespace still searches tags.
     */
    fun searchKeyword(keyword: String) {
        this.keyword = keyword
        resetPaginators()
        if (keyword.isEmpty()) {
            searchMode = SearchMode.FollowingMusician
            followingMusicianPaginator.load()
        } else {
            searchMode = SearchMode.TagUser
            tagUserPaginator.load()
        }
    }

    fun refreshCurrent() {
        // Throws if setupPaginators has not run, since neither paginator is checked for
        // initialization here.
        when (searchMode) {
            SearchMode.TagUser -> tagUserPaginator.load()
            SearchMode.FollowingMusician -> followingMusicianPaginator.load()
        }
    }
}
