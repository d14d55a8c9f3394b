/*
 * Builds a zero-argument callback whose work depends on kind. Kind 0 wires the cover image and
 * action button of a video feed item inside a VideoViewHolder. Any other kind asks a muted-user
 * listener to unmute the item's user. Target and item are cast to the types that kind needs, so a
 * mismatched pair throws ClassCastException.
 */
package feed.adapter

import app.clap.ui.SwitchClickListener
import app.rennomex.MuteListItem
import app.rennomex.MutedUserAdapter
import app.player.queue.ActionClickListener

class AttachConsumer(
    private val kind: Int,
    private val target: Any, // VideoViewHolder | Listener
    private val item: Any // AdapterFeed | MutedUserItem
): ()->Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as VideoFeedAdapter.VideoViewHolder).run holder@{
                (item as VideoFeedAdapter.AdapterFeed).content.run feed@{
                    frameAvatarBinding.run {
                        // A null anywhere in the content, actionObject or imageUrl chain passes
                        // null to setImageURI.
                        videoCover.setImageURI(this@feed.content?.actionObject?.imageUrl)
                        videoCover.setOnClickListener(
                            ActionClickListener(this@holder, this@feed, 7)
                        )
                        actionButton.setOnClickListener(SwitchClickListener(this@holder, this@feed, 6))
                    }
                }
            }
            else -> {
                target as MutedUserAdapter.Listener
                item as MuteListItem.MutedUserItem
                target.onUnmuteUser(item.mutedUser)
            }
        }
    }
}
