package app.userprofile2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.ui.SwitchDialog
import app.notification.CallbackDispatcher
import com.lorvinix.lorvinix.R

class UnfollowDialogClickListener(
    private val dialog: AlertDialog,
    private val isFollow: Boolean,
    private val fragment: UserProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This dialog is dismissed first in both branches.
        dialog.dismiss()
        if (isFollow) {
            fragment.presenter.hideFollowButton()
        } else {
            // When not blocked, a switch dialog asks to block, its switch to delete the user's
            // comments too. Its positive button dispatches kind 10 to this fragment, and
            // AutoScrollRunnable handles its negative button.
            SwitchDialog.Builder(fragment.requireContext(), fragment.childFragmentManager)
                .apply {
                    setBlockUser { CallbackDispatcher(fragment, 10).invoke(it) }
                    setNegativeButton(AutoScrollRunnable())
                }.show()
        }
    }
}
