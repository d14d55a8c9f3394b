package app.account.ui

import androidx.core.view.isVisible
import com.lorvinix.lorvinix.view.activity.share.RepostActivity
import app.userprofile2.UserProfileFragment
import app.support.AppBarOffsetListener

/**
 * Opcode selects the action; target must match its cast. Every listed branch yields Unit.
 */
class ActionFunction0(private val target: Any, private val opcode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (opcode) {
            0 -> {
                val dialog = target as FollowAlertDialog
                dialog.presenter.confirm()
                Unit
            }
            1 -> {
                val fragment2 = target as UserProfileFragment
                fragment2.venueTipEnabled = true
                // The tip is enabled first, then hidden at once only if the bar is not expanded
                // and the tip is showing.
                if (fragment2.appBarState != AppBarOffsetListener.AppBarState.EXPANDED && fragment2.binding.venueTip.isVisible) {
                    fragment2.hideVenueTip()
                }
                Unit
            }
            else -> {
                (target as RepostActivity).finish()
            }
        }
    }
}
