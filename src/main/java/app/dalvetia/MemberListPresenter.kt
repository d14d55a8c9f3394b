package app.dalvetia

import app.mvp.Lifecycle2

/**
 * Actions the follower list screen asks of its presenter; reloadMembers restarts loading.
 */
interface MemberListPresenter : Lifecycle2 {
    fun onRefresh()
    fun isBlocked(userId: String): Boolean
    /** Whether the signed-in user follows this listed member, as last loaded. */
    fun isFollowing(userId: String): Boolean
    fun setFilterType(filterType: LordeRioAudience)
    fun setUserBlocked(userId: String, isBlock: Boolean)
    fun reportUser(userId: String)
    fun reloadMembers()
    /** Requests the next page of the current filter. */
    fun loadMore()
    /** Follows (isFollow true) or unfollows this member; the list reloads once the server answers. */
    fun follow(userId: String, isFollow: Boolean)
    /** Stops following this member. */
    fun unfollow(userId: String)
}
