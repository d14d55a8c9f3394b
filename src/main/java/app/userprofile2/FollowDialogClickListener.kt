/*
 * Handles a click in a follow dialog. The dialog is dismissed first. With isFollow set, the
 * presenter's showUserName gets the user id; otherwise an unfollow confirmation is built and
 * shown.
 */
package app.userprofile2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.ui.BaseDialogFragment
import app.account.ui.ConfirmDialogFragment
import app.comment.interaction.DispatchFunction
import com.lorvinix.lorvinix.R

class FollowDialogClickListener(
    private val dialog: AlertDialog,
    private val isFollow: Boolean,
    private val fragment: UserProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This runs before either branch, so the follow dialog closes even when a confirmation
        // follows.
        dialog.dismiss()
        if (isFollow) {
            fragment.presenter.showUserName(fragment.user.id)
        } else {
            ConfirmDialogFragment.Builder(fragment.requireContext(), fragment.childFragmentManager)
                .apply {
                    setTheme(BaseDialogFragment.Theme.BLUE)
                    setTitle(R.string.dialog_unfollow_title)
                    setMessage(R.string.dialog_unfollow_message)
                    // The positive button runs ActionCallback kind 1, which calls the presenter's
                    // showToast with the user id; the negative button gets DispatchFunction(2).
                    setPositiveButton(R.string.dialog_unfollow_positive, ActionCallback(fragment, 1))
                    setNegativeButton(DispatchFunction(2))
                }.show()
        }
    }
}
