/*
 * Click handler chosen by mode. Mode 0 starts PollEndTimeActivity, and any other value calls the
 * presenter's showEmptyState.
 */
package app.postfeed

import android.content.Intent
import android.view.View
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class PollEndTimeClickListener(private val activity: PostFeedActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> with(activity) {
                val intent = Intent(this, PollEndTimeActivity::class.java)
                // The presenter's selected position goes in under the "poll_end_time" key so the
                // opened screen can start from it.
                intent.putExtra(
                        "poll_end_time",
                        presenter.getSelectedPosition()
                )
                // Starting through editFeedLauncher delivers the result to the callback that
                // launcher was registered with, instead of discarding it.
                editFeedLauncher.launch(intent)
            }
            else -> with(activity) {
                presenter.showEmptyState()
            }
        }
    }
}
