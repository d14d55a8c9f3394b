/*
 * Shows a follow alert for a user while the activity is resumed. start suspends and runs its block
 * each time the lifecycle reaches RESUMED. The block shows the dialog, adds the user's id to
 * excludedUserIds and cancels the passed scope.
 */
package app.ui

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.account.ui.FollowAlertDialog
import app.interaction.InteractionStore

import com.lorvinix.lorvinix.model.domain.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class RepeatOnStartCoroutine(
    private val activity: BaseActivity,
    private val user: User
) {

    suspend fun start(viewModelScope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val dialog = FollowAlertDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("USER", user)
            }
            dialog.show(
                activity.supportFragmentManager,
                this::class.java.name
            )

            InteractionStore.apply {
                excludedUserIds.add(user.id)
            }
            viewModelScope.cancel()
        }
    }
}
