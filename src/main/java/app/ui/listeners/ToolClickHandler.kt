package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.postfeed.DialogCancelListener
import app.ralnovex.DialogActionListener
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Close button of the draw form on the post screen. [kind] names the button it serves (18: the
 * form's close icon); a tap asks before the draw is dropped, and confirming resets the form.
 */
class ToolClickHandler(private val activity: PostFeedActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.feed_delete_draw_title)
            .setMessage(R.string.feed_delete_draw_message)
            .setPositiveButton(R.string.ok, DialogActionListener(activity, 3))
            .setNegativeButton(R.string.dialog_cancel, DialogCancelListener())
            .create()
            .show()
    }
}
