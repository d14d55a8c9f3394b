/*
 * Handles clicks for several unrelated screens, picking both the casts and the call from kind.
 * Target and payload are cast to the types each branch expects only at click time, so a wrong
 * pairing shows up as a ClassCastException on the click. Kinds 1, 2 and 4 have their own branches,
 * and every other kind, including 0 and 3, is treated as a merchandise click.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.adapter.ShareAdapter
import app.ui.anim.ConnectivityWarningManager
import app.ui.anim.WarningType
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity

class MultiActionClickListener2(
    @JvmField val target: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val handler = target as (View, String, String) -> Unit
                val user = payload as User
                // Passes the clicked view, the user's id and the username, with a null username
                // sent as an empty string.
                handler.invoke(v, user.id, user.username ?: "")
            }
            2 -> {
                val warningType = target as WarningType
                val manager = payload as ConnectivityWarningManager
                when (warningType) {
                    // Every warning action goes through the manager's activity reference, so when
                    // that reference or its get() result is null the click does nothing.
                    WarningType.NO_CONNECTION -> manager.activityRef?.get()?.refreshFragments()
                    // Both mail warnings open the same mail binding screen.
                    WarningType.MAIL_VERIFICATION, WarningType.MAIL_CHANGE_YAHOO -> manager.activityRef?.get()?.startActivity(
                        Intent(manager.activityRef?.get(), MailBindingActivity::class.java),
                    )
                    WarningType.NO_LOGIN_PLAY -> manager.activityRef?.get()?.apply {
                        val loginIntent = Intent(manager.activityRef?.get(), LoginActivity::class.java)
                        // The login intent carries the method extra set to "Warning" before it is
                        // started.
                        loginIntent.putExtra("BUNDLE_KEY_LOGIN_METHOD", "Warning")
                        startActivity(loginIntent)
                    }
                }
            }
            4 -> {
                val shareTarget = target as ShareAdapter.ShareTarget
                val listener = payload as ShareAdapter.ShareListener
                when (shareTarget) {
                    ShareAdapter.ShareTarget.COPY_LINK -> listener.onCopyLink()
                    ShareAdapter.ShareTarget.REPOST_SONG -> listener.onRepost()
                    ShareAdapter.ShareTarget.SHARE -> listener.onShare()
                }
            }
            else -> {
                val handler = target as (Merchandise) -> Unit
                val merchandise = payload as Merchandise
                handler.invoke(merchandise)
            }
        }
    }
}
