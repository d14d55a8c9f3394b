package app.account.ui

import com.lorvinix.lorvinix.view.activity.share.RepostActivity

/**
 * Opcode selects the action; target must match its cast. Every listed branch yields Unit.
 */
class ActionFunction0(private val target: Any, private val opcode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (opcode) {
            0 -> {
                val dialog = target as FollowAlertDialog
                dialog.presenter.toggleFollow()
                Unit
            }
            else -> {
                (target as RepostActivity).finish()
            }
        }
    }
}
