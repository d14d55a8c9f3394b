/*
 * Counts likes and comments per eligible user in InteractionStore and prompts once either count
 * reaches two. A like that crosses the threshold shows the prompt immediately, while a comment
 * only records the user in pendingUser. A later showPendingPrompt call shows that prompt once and
 * then clears it. Eligibility checks and prompt display sit in the companion so they can be called
 * statically.
 */
package app.interaction

import androidx.lifecycle.lifecycleScope
import app.display.UserItem
import app.support.AppHelper
import app.ui.BaseActivity
import app.ui.RepeatOnStartCoroutine
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class InteractionTracker : InteractionListener {
    @JvmField
    var pendingUser: User? = null

    override fun showPendingPrompt() {
        pendingUser?.let {
            showPrompt(it)
            pendingUser = null
        }
    }

    override fun onLike(user: User) {
        if (!isEligible(user)) return
        val interactions = InteractionStore.interactions
        val data = interactions[user.id] ?: InteractionData()
        interactions[user.id] = data.copy(likeCount = data.likeCount + 1)

        val updated = interactions[user.id] ?: InteractionData()
        // The check uses either count, so a user with two comments is also prompted on their first
        // like; nothing in this class resets the counts, so every later like prompts again.
        if (updated.likeCount >= 2 || updated.commentCount >= 2) {
            showPrompt(user)
        }
    }

    override fun onComment(user: User) {
        if (!isEligible(user)) return
        val interactions = InteractionStore.interactions
        val data = interactions[user.id] ?: InteractionData()
        interactions[user.id] = data.copy(commentCount = data.commentCount + 1)

        val updated = interactions[user.id] ?: InteractionData()
        if (updated.likeCount >= 2 || updated.commentCount >= 2) {
            // Only the latest qualifying user is kept, and any earlier pending user is
            // overwritten.
            pendingUser = user
        }
    }

    companion object {
        // Only users not yet followed, not excluded, and who are musicians or have a custom identity
        @JvmStatic
        fun isEligible(user: User): Boolean {
            if (user.isFollow == true) return false
            if (InteractionStore.excludedUserIds.contains(user.id)) return false
            return UserItem(user).isMusician || !user.profile?.customizedIdentity.isNullOrEmpty()
        }

        @JvmStatic
        fun showPrompt(user: User) {
            // Returns without prompting when the current activity is not a BaseActivity.
            val activity = (AppHelper.appContext as SVApplication).getCurrentActivity() as? BaseActivity ?: return
            activity.lifecycleScope.launch {
                RepeatOnStartCoroutine(activity, user).start(this)
            }
        }
    }
}
