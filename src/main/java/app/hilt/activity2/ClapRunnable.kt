package app.hilt.activity2

import android.text.Editable
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import util.highlightPrefix

/**
 * target and argument are cast according to kind and must match it: an activity and Editable for
 * 0; other kinds do nothing.
 */
class ClapRunnable(val target: Any, val argument: Any, val kind: Int) : Runnable {
    override fun run() {
        // kind 0 handles the changed clap comment
        when (kind) {
            0 -> {
                val activity = target as ClapSongActivity
                val newText = argument as Editable
                activity.step2StubBinding.commentField.highlightPrefix(timeSpanInMillis = activity.debounceDelay)

                activity.presenter.onCommentTextChanged(newText)
            }
        }
    }
}
