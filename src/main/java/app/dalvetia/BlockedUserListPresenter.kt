/*
 * Drives a paged list of blocked users. The Paginator fetches pages from BlockedUserRepository,
 * onPageLoaded appends them to blockedUsers, and updateView turns that list into adapter rows.
 * Block actions first mark the user id in pendingUserIds and redraw. They then run the repository
 * call in a coroutine on the presenter scope and clear the mark in a finally block. A row's kind
 * is read from the repository's isBlocked at build time rather than stored here.
 */
package app.dalvetia

import app.blocklist.BlockedUserRepository
import app.blocklist.RepositoryResult
import app.callback.PagedLoader
import app.core.SessionManager
import app.rennomex.UserAdapterItem
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio.fans.StudioBlockListView
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.launch

class BlockedUserListPresenter @Inject constructor(
    private val view: StudioBlockListView,
    private val blockListManager: BlockedUserRepository,
    currentUserManager: SessionManager
) : BasePresenter<StudioBlockListView>(), BlockedUserListContract {

    /* State */

    private val blockedUsers = mutableListOf<BlockedUser>()
    /**
     * Holds user ids with a block call in flight; a row shows as pending while its banned_user id
     * is in this set.
     */
    private val pendingUserIds = mutableSetOf<String>()

    /* Paginator */

    private val paginator = Paginator(object : PagedLoader<BlockedUser> {
        override fun loadPage(
            paginator: Paginator<BlockedUser>,
            page: Int,
            pageSize: Int
        ): Single<Page<BlockedUser>> = blockListManager.fetchBlockedUsers(page, pageSize)
        override fun onPageLoaded(
            paginator: Paginator<BlockedUser>,
            items: List<BlockedUser>,
            reset: Boolean
        ) {
            // A reset with no items shows the empty state. Any other result appends and shows
            // content, so an empty later page leaves the rows unchanged but still finishes
            // load-more.
            when {
                (reset && items.isEmpty()) -> view.getBlockList().showEmpty()
                else -> {
                    view.getBlockList().showContent()
                    // This only appends, so reset() must clear blockedUsers before reloading or
                    // rows would repeat.
                    blockedUsers.addAll(items)
                    updateView()
                    view.getBlockList().finishLoadingMore()
                }
            }
        }

        override fun onPageError(paginator: Paginator<BlockedUser>, throwable: Throwable) {
            view.getBlockList().showError()
        }
    })

    /**
     * Builds a header and then one row per loaded entry. For example, a pending user whom
     * isBlocked reports true becomes BlockedUserItem(item, true); once unblocked, the same entry
     * becomes UnblockedUserItem built from banned_user alone.
     */
    private fun updateView() {
        val list = buildList<UserAdapterItem> {
            add(UserAdapterItem.HeaderItem)
            blockedUsers.map { item ->
                val isPending = pendingUserIds.contains(item.banned_user.id)
                when (blockListManager.isBlocked(item.banned_user.id)) {
                    true -> add(UserAdapterItem.BlockedUserItem(item, isPending))
                    else -> add(UserAdapterItem.UnblockedUserItem(item.banned_user, isPending))
                }
            }
        }
        view.showBlockedUsers(list)
    }

    override fun loadNextPage() {
        paginator.load()
    }

    override fun removeBlockedUser(blockId: String, blockUserId: String) {
        // Looks the entry up by its block record id; an id not among the loaded entries returns
        // before any call is made.
        val itemIndex = blockedUsers.indexOfFirst { it.id == blockId }
        if (itemIndex == -1) {
            return
        }
        val bannedUserId = blockedUsers[itemIndex].banned_user.id
        // The user is marked and the rows redrawn before the coroutine starts, so the row shows as
        // pending at once.
        pendingUserIds.add(bannedUserId)
        updateView()
        scope.launch {
            try {
                when (val result = blockListManager.blockUser(blockId, blockUserId)) {
                    // The row turns unblocked in updateView; only a failure is told.
                    is RepositoryResult.Success -> Unit
                    is RepositoryResult.Failure -> {
                        view.showUnblockError()
                        result.error.printStackTrace()
                    }
                }
            } finally {
                // This runs on success, failure and cancellation alike, so the pending mark never
                // outlives the call.
                pendingUserIds.remove(bannedUserId)
                updateView()
            }
        }
    }

    override fun setUserBlocked(userId: String, blocked: Boolean) {
        // Matches on the banned user's id rather than the block id, and likewise ignores users
        // that are not loaded.
        val itemIndex = blockedUsers.indexOfFirst { it.banned_user.id == userId }
        if (itemIndex == -1) {
            return
        }
        pendingUserIds.add(userId)
        updateView()
        scope.launch {
            try {
                when (val result = blockListManager.setBlockedState(userId, blocked)) {
                    // The row's kind follows the repository's new state in updateView.
                    is RepositoryResult.Success -> Unit
                    is RepositoryResult.Failure -> {
                        view.showBlockError()
                        result.error.printStackTrace()
                    }
                }
            } finally {
                pendingUserIds.remove(userId)
                updateView()
            }
        }
    }

    override fun reset() {
        // The local entries are dropped and the paginator cancelled and reset before load, so the
        // new first page is appended to an empty list.
        view.getBlockList().showLoading()
        blockListManager.clear()
        blockedUsers.clear()
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    override fun onAttach() {
        view.getBlockList().showLoading()
        paginator.load()
    }
}
