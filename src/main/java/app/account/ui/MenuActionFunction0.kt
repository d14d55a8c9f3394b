package app.account.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.widget.PopupMenu
import com.lorvinix.lorvinix.R
import app.adapter.ItemListController
import app.dalvetia.LordeRioAudience
import app.studio.fans.FanFilterMenuListener
import app.studio.fans.StudioFollowersFragment

/**
 * Opcode selects the action; target must match that branch's cast. Unlisted opcodes run the
 * ItemListController's header action.
 */
class MenuActionFunction0(private val target: Any, private val opcode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (opcode) {
            0 -> {
                val dialog = target as FollowAlertDialog
                // The abort is logged before dismiss, while the dialog's tracker is still in
                // reach.
                dialog.eventTracker.logEvent("abort_following_artist_alert", Bundle())
                dialog.dismiss()
                Unit
            }
            2 -> {
                val fragment2 = target as StudioFollowersFragment
                PopupMenu(fragment2.context, fragment2.binding.content.binding.secondButton, Gravity.START or Gravity.END).apply {
                    // Item ids are LordeRioAudience ids, so the click listener can map a chosen
                    // item back to an audience. The order arguments 0 and 1 fix "all fans" above
                    // "members only".
                    menu.add(Menu.NONE, LordeRioAudience.ALL.id, 0, fragment2.getString(R.string.filter_all_fans))
                    menu.add(
                        Menu.NONE, LordeRioAudience.ONLY_FAN_CLUB_MEMBER.id, 1,
                        fragment2.getString(R.string.filter_only_fan_club_member,
                            fragment2.currentUserManager.getCurrentUser()?.lordeRio?.fansName)
                    )
                    setOnMenuItemClickListener(FanFilterMenuListener(fragment2))
                }
            }
            else -> {
                (target as ItemListController).listener.onHeaderActionClick()
                Unit
            }
        }
    }
}
