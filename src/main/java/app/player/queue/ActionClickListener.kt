/*
 * Turns a view click into a call on a stored target, choosing the action by an integer kind fixed
 * at construction. The target and payload are held as Any and cast to the types that kind expects,
 * so a mismatched pair fails with a ClassCastException only when the view is clicked. Kinds 0 to 6
 * each have their own branch, and every other value falls to the video-feed branch.
 */
package app.player.queue

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.clap.ui.ThankLetterSettingsFragment
import app.comment4.CommentItems
import app.ui.anim.PollOptionView
import app.ui3.StudioMusicAdapter
import app.util.setInvisible
import app.venue.VenueActivityAdapter
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.VideoFeedAdapter

class ActionClickListener(
        private val target: Any,
        private val payload: Any,
        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (kind) {
            // Passes the holder's layoutPosition as it is at click time, not the position it had
            // when bound.
            0 -> {// PlayerQueueAdapter.PlayerItemViewHolder
                (target as PlayerQueueAdapter.PlayerItemListener).onRemoveClicked(
                    (payload as PlayerQueueAdapter.PlayerItemViewHolder).layoutPosition)
            }

            1 -> {// VenueActivityAdapter.VenueAdapterListener
                (target as VenueActivityAdapter.VenueAdapterListener).onVenueActivityClick(
                    payload as VenueActivity
                )
            }

            2 -> {// ThankLetterSettingsFragment
                // Inside this block, context and activityLauncher are resolved on the fragment.
                with(target as ThankLetterSettingsFragment) {
                    val intent = Intent(context, EditThankLetterActivity::class.java)
                    // The ClapAcknowledge is put into the intent under the "CLAP_ACKNOWLEDGE" key
                    // for the launched activity.
                    intent.putExtra(
                        "CLAP_ACKNOWLEDGE",
                        payload as ClapAcknowledge
                    )
                    activityLauncher.launch(intent)
                }
            }

            3 -> {// PollOptionView
                // prevent multiple touch event
                (target as PollOptionView).run {
                    // Clicks within one second of the last accepted click are dropped, and
                    // lastClickTime stays unchanged. Example: accepted at 5000 ms, a click at 5600
                    // gives 600 < 1000 and returns, while one at 6100 is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    (payload as () -> Unit).invoke()
                }
            }

            4 -> {// StudioMusicAdapter.ItemViewHolder
                (target as StudioMusicAdapter.ItemViewHolder).listener.onItemClicked(
                        (payload as Album).id
                )
            }

            5 -> {// CommentItems.CommentHolder
                (target as CommentItems.CommentHolder).listener.onParentCommentClick(
                    payload as Comment)
            }

            6 -> {// MerchandiseFeedAdapter.MerchandiseViewHolder
                (target as MerchandiseFeedAdapter.MerchandiseViewHolder).listener.
                        onMerchandiseSelected(payload as Merchandise)
            }

            else -> {// VideoFeedAdapter.VideoViewHolder
                (target as VideoFeedAdapter.VideoViewHolder).frameAvatarBinding.run {
                    // The cover is hidden first, and then the player is started for this feed
                    // item.
                    videoCover.setInvisible()
                    // Here target is the holder, smart-cast by the cast above.
                    target.initPlayer(payload as VideoFeed)
                }
            }
        }
    }

}
