/*
 * Defers a small UI action until the runnable runs, and the integer kind picks which cast and call
 * apply to the target.
 */
package app.activity

import androidx.media3.exoplayer.video.VideoSink
import app.adapter.CriticListAdapter
import app.binding.SocialPostBinding
import app.util.showKeyboard
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // A target of the wrong type for its kind throws ClassCastException when run.
        when (kind) {
            0 -> {
                val activity = target as EditSongLyricsActivity
                activity.binding.header.editText.showKeyboard()
            }

            3 -> {
                (target as VideoSink.Listener).onFrameDropped()
            }


            5 -> {
                val binding = target as SocialPostBinding
                binding.commentSendEditText.showKeyboard()
            }

            else -> {
                // Every kind other than 0, 3 and 5 clears the holder's loadPending flag.
                val holder = target as CriticListAdapter.CriticListViewHolder
                holder.loadPending = false
            }
        }
    }
}
