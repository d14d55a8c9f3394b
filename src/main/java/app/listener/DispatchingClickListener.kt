/*
 * A single click listener shared by several screens: kind picks the action, and target and payload
 * are cast to the types that kind expects. Kinds 0 to 6 each have a branch, and every other value,
 * 7 included, falls into the text-feed link branch. A mismatched target or payload for the given
 * kind fails its cast with a ClassCastException when clicked.
 */
package app.listener

import android.view.View
import app.binding.SocialPostBinding
import app.comment4.CommentItems
import app.schedule.ScheduleAdapter
import app.sendcomment.GifPreviewBinder
import app.studio2.StudioSongFragment
import app.support.GifSelectionHandler
import app.ui.anim.DialogCallback
import app.ui.anim.SimpleBottomSheetDialog
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.DeleteAccountReason
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import feed.adapter.TextFeedAdapterDelegate

class DispatchingClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0: target is the deletion-reason view holder, payload the reason handed to
                // its listener.
                val viewHolder = target as DeleteReasonAdapter.DeleteReasonViewHolder
                val reason = payload as DeleteAccountReason
                viewHolder.listener.onReasonSelected(reason)
            }
            1 -> {
                // Kind 1: payload is the show, target the ScheduleAdapter whose listener receives
                // it.
                val show = payload as Show
                val adapterRef = target as ScheduleAdapter
                val host = adapterRef.listener
                host.onShowClicked(show)
            }
            2 -> {
                val dialog = payload as SimpleBottomSheetDialog
                val callback = target as DialogCallback
                // Kind 2: the callback's onCancel runs before the bottom sheet is dismissed.
                callback.onCancel()
                dialog.dismiss()
            }
            3 -> {
                val requestCode = SendCommentActivity.REQUEST_CODE
                val binding = payload as SocialPostBinding
                val activity = target as SendCommentActivity
                val manager = activity.supportFragmentManager
                // Kind 3: a GIPHY picker opens from the activity's fragment manager; a chosen GIF
                // goes through GifSelectionHandler to a GifPreviewBinder over the post binding.
                val binder = GifPreviewBinder(binding, activity)
                val settings = GPHSettings()
                val dialog = GiphyDialogFragment.newInstance(settings, "YOUR_GIPHY_API_KEY")
                dialog.setGifSelectionListener(GifSelectionHandler(binder))
                dialog.show(manager, "giphy_dialog")
            }
            4 -> {
                // Kind 4: payload is a song id string passed to the fragment presenter's
                // loadSongDetails.
                val songId = payload as String
                val fragment = target as StudioSongFragment
                fragment.presenter.loadSongDetails(songId)
            }
            5 -> {
                val playlist = payload as Playlist
                // Kind 5: target is a function taking the playlist, so any lambda of that shape
                // can be the target.
                val callback = target as (Playlist) -> Unit
                callback.invoke(playlist)
            }
            6 -> {
                val comment = target as Comment
                val listener = payload as CommentItems.DismissListener
                val commenter = comment.user
                // Kind 6: comments without a user do nothing on click.
                if (commenter != null) {
                    listener.onCommentUserClick(commenter)
                }
            }
            else -> {
                val feed = target as TextFeed
                val viewHolder = payload as TextFeedAdapterDelegate.TextFeedViewHolder
                val content = feed.content
                // Default: the Open Graph URL opens only when content, openGraph and url are all
                // non-null; otherwise the click is ignored.
                if (content != null) {
                    val meta = content.openGraph
                    if (meta != null) {
                        val url = meta.url
                        if (url != null) {
                            val router = viewHolder.listener
                            router.openUri(url)
                        }
                    }
                }
            }
        }
    }
}
