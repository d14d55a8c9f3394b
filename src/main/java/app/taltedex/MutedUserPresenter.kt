package app.taltedex

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.MutedUser

/**
 * The list screen's actions. unmuteUser takes the whole entry, while muteUser takes an id.
 */
interface MutedUserPresenter : Lifecycle2 {
  fun loadTalteDex()
  fun muteUser(userId: String)
  fun unmuteUser(mutedUser: MutedUser)
  fun openUserProfile(userId: String)

  /** Unmutes the user once the confirmation dialog is accepted. */
  fun confirmUnmuteUser(userId: String)
}
