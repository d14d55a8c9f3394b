/*
 * Reacts to a rating bar change by showing one of two non-cancelable dialogs on the settings
 * fragment. Ratings above three stars get a store-review prompt and all others get a feedback
 * prompt, and each dialog hands its positive button to a separate listener.
 */
package app.ui.listeners

import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R

/**
 * Asks for a store review on a high rating, otherwise asks for feedback.
 */
internal class RatingChangeHandler(
    private val owner: SettingFragment,
) : RatingBar.OnRatingBarChangeListener {
    /**
     * fromUser is not consulted, so a rating set from code also opens a dialog.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // The comparison is strict: 3.5 or 4.0 leads to the review prompt, while exactly 3.0 falls
        // to the feedback prompt.
        if (rating > 3.0f) {
            AlertDialog.Builder(owner.requireContext())
                .setTitle(owner.getString(R.string.app_rating_title))
                .setMessage(R.string.app_rating_big_star_msg)
                .setPositiveButton(R.string.app_rating_leave_good_comment_on_google_play, DialogClickHandler(owner, 0))
                .setNegativeButton(R.string.dialog_not_now, null)
                .setCancelable(false)
                .create()
                .show()
        } else {
            AlertDialog.Builder(owner.requireContext())
                .setTitle(R.string.app_feedback_title)
                .setMessage(R.string.app_feedback_msg)
                .setPositiveButton(R.string.app_should_give_feedback, TaggedDialogListener(owner, 0))
                .setNegativeButton(R.string.app_never_give_feedback, null)
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
