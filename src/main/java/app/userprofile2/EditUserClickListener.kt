/*
 * Handles a click by kind. Kind 0 opens UserEditActivity through the fragment's activity launcher.
 * Any other kind shows the songs list section's progress bar, hides its retry button and asks the
 * presenter to dismiss the dialog.
 */
package app.userprofile2

import android.content.Intent
import android.view.View
import app.util.setInvisible
import app.util.setVisible
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity

class EditUserClickListener(
    private val fragment: UserProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activityLauncher.launch(
                Intent(fragment.baseActivity, UserEditActivity::class.java)
            )
            else -> {
                val songsSection = fragment.binding.songsSection
                // Retry is swapped for the progress bar before the presenter call.
                songsSection.listSection.playableProgressBar.setVisible()
                songsSection.listSection.playableRetry.setInvisible()
                fragment.presenter.dismissDialog()
            }
        }
    }
}
