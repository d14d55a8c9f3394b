/*
 * Dispatches a zero-argument callback on a target object by an integer kind, so one class can
 * stand in for several lambdas, such as PlaylistBottomSheet's retry listener (kind 0).
 */
package app.account.ui

import android.content.Intent
import app.activity2.PlayableDetailFragment
import app.model.MerchListAdapter
import app.lorderio.merch.ProfileInsightsFragment
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity

// Runs one of several callbacks on the target, chosen by kind.
class ActionFunction(val target: Any, val kind: Int) : () -> Any {
    /**
     * The target is cast inside each branch, so a target of the wrong type for its kind throws
     * ClassCastException, and any kind other than 0 to 3 falls to the else branch.
     */
    override fun invoke() = when (kind) {
        0 -> {
            (target as PlaylistBottomSheet).apply {
                adapter.submitList(emptyList())
                presenter.reset()
            }
            Unit
        }
        1 -> {
            (target as PlayableDetailFragment<*>).reload()
        }
        2 -> {
            // Kinds 2 and 3 open LoginActivity with an extra naming the entry point, then finish
            // the calling activity so that Back from login does not return to it.
            Intent(target as PostFeedActivity, LoginActivity::class.java).apply {
                putExtra(
                    "BUNDLE_KEY_LOGIN_METHOD",
                    "Post feed"
                )
            }
                .also(target::startActivity)
            target.finish()
        }
        3 -> {
            Intent(target as SendCommentActivity, LoginActivity::class.java).apply {
                putExtra(
                    "BUNDLE_KEY_LOGIN_METHOD",
                    "Comment"
                )
            }
                .also(target::startActivity)
            target.finish()
        }
        else -> {
            MerchListAdapter(target as ProfileInsightsFragment)
        }
    }
}
