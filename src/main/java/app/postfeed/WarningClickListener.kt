/*
 * Click handler chosen by mode. Mode 0 hides the warning text and the keyboard, then asks the
 * presenter for the date picker. Any other value shows the discard dialog while the player is
 * active, and otherwise calls showSharedFeed with null.
 */
package app.postfeed

import android.view.View
import app.util.hideKeyboard
import app.util.setGone
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class WarningClickListener(private val activity: PostFeedActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> with(activity) {
                binding.bottomBar.warningText.setGone()
                // The keyboard is hidden before the picker opens so it does not cover the dialog.
                binding.bottomBar.postFeedEditText.hideKeyboard()
                presenter.showDatePicker()
            }
            else -> with(activity) {
                // With the player active the user must confirm discarding. Without it the shared
                // feed is cleared right away.
                if (presenter.isPlayerActive()) {
                    showDiscardPostDialog()
                }
                else {
                    showSharedFeed(null)
                }
            }
        }
    }
}
