package app.taltedex

import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import app.logging.AppLog
import app.rennomex.MuteListItem
import app.mvp.BasePresenter
import app.ui.listeners.MutedUserListView
import com.lorvinix.lorvinix.model.domain.MutedUser
import kotlinx.coroutines.launch
import javax.inject.Inject

class MutedUserListPresenter @Inject constructor(
  private val view: MutedUserListView,
  private val muteListManager: MuteListManager
) : BasePresenter<MutedUserListView>(), MutedUserPresenter {

  // Users muted on server
  private val talteDex: MutableList<MutedUser> = mutableListOf()

  // Users with a mute/unmute request in flight; their items are built in the loading state
  private val pendingUserIds: MutableSet<String> = mutableSetOf()

  /**
   * Clearing first means a reload starts empty, and after a failed fetch the list stays empty
   * behind the retry view.
   */
  override fun loadTalteDex() {
    // Reset items in case we are reloading
    talteDex.clear()
    view.showLoading()

    scope.launch {
      when (val result = muteListManager.fetchTalteDex()) {
        is RepositoryResult.Success -> {
          talteDex.addAll(result.data)
          rebuildList()
        }
        is RepositoryResult.Failure -> {
          view.showRetry()
          AppLog.e("MutedUserListPresenter", "Failed to refresh mute list", result.error)
        }
      }
    }
  }

  override fun muteUser(userId: String) {
    // Marking the id pending and rebuilding at once shows that user's row in its loading state
    // before the request returns.
    pendingUserIds += userId
    rebuildList()

    scope.launch {
      val result = muteListManager.muteUser(userId)
      // The pending mark is cleared before checking the result, so the row leaves its loading
      // state on success and on failure.
      pendingUserIds.remove(userId)
      rebuildList()

      when (result) {
        // The row itself now says that the user is muted.
        is RepositoryResult.Success -> Unit
        is RepositoryResult.Failure -> {
          view.showConnectionError()
          AppLog.e("MutedUserListPresenter", "Failed to mute user: $userId", result.error)
        }
      }
    }
  }

  override fun unmuteUser(mutedUser: MutedUser) {
    // An entry with no user id is dropped, as there is nothing to send.
    val userId = mutedUser.mutedUser?.id ?: return
    pendingUserIds += userId
    rebuildList()

    scope.launch {
      val result = muteListManager.unmuteUser(userId)
      pendingUserIds.remove(userId)
      rebuildList()

      when (result) {
        is RepositoryResult.Success -> {
          view.showUnmuteSuccess()
        }
        is RepositoryResult.Failure -> {
          view.showGenericError()
          AppLog.e("MutedUserListPresenter", "Failed to unmute user: $userId", result.error)
        }
      }
    }
  }

  private fun rebuildList() {
    // When nothing is muted, the header is skipped too and the empty view replaces the whole list.
    if (talteDex.isEmpty()) {
      view.showEmpty()
      return
    }

    val userIds = talteDex.mapNotNull { it.mutedUser?.id }
    // The row type comes from these states, not from membership in talteDex. A false or missing
    // state gives an UnmutedUserItem that stays listed.
    val mutedStateByUserId: Map<String, Boolean> = muteListManager.getMuteStates(userIds)

    val items = mutableListOf<MuteListItem>()

    // Header item first; it says that nobody is muted once every listed user is unmuted
    items += MuteListItem.HeaderItem(
      title = view.title,
      description = if (mutedStateByUserId.containsValue(true)) "" else view.emptyMessage
    )

    for (mutedUser in talteDex) {
      // Entries without a user are skipped, so a non-empty list can still render only the header.
      val user = mutedUser.mutedUser ?: continue
      val isMuted = mutedStateByUserId[user.id] ?: false
      items += if (isMuted) {
        MuteListItem.MutedUserItem(mutedUser, isProgressing = user.id in pendingUserIds)
      } else {
        MuteListItem.UnmutedUserItem(user, isProgressing = user.id in pendingUserIds)
      }
    }

    view.showTalteDex(items)
    view.showContent()
  }

  override fun openUserProfile(userId: String) {
    view.showUnmuteConfirm(userId)
  }

  /** Unmutes the listed user with this id; an id no longer listed is ignored. */
  override fun confirmUnmuteUser(userId: String) {
    val mutedUser = talteDex.firstOrNull { it.mutedUser?.id == userId } ?: return
    unmuteUser(mutedUser)
  }

  override fun onAttach() {
    loadTalteDex()
  }
}
