package app.clap.ui

import android.view.View
import app.comment4.CommentItems
import app.lorderio.merch.ProfileMusicFragment
import app.songs.UserSongsFragment
import app.support.ClipboardUtils
import app.util.addChildFragment
import app.util.setInvisible
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VideoFeed
import feed.adapter.VideoFeedAdapter

/**
 * One listener serves several screens. type selects the branch, and target and payload must be the
 * types that branch casts to, or onClick throws ClassCastException. Any type other than 0, 4 and 6
 * falls to the ProfileMusicFragment branch.
 */
class SwitchClickListener(
    private val target: Any,
    private val payload: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as ThankLetterSettingsFragment
                ClipboardUtils.copyText(fragment.requireContext(), (payload as ClapAcknowledge).link)
            }
            4 -> {
                val viewHolder = target as CommentItems.CommentHolder
                val comment = payload as Comment
                viewHolder.listener.onReplyClick(comment)
            }
            6 -> {
                val viewHolder = target as VideoFeedAdapter.VideoViewHolder
                val videoFeed = payload as VideoFeed
                // The cover is made invisible rather than gone, so it keeps its space in the
                // layout while the player starts.
                viewHolder.frameAvatarBinding.videoCover.setInvisible()
                viewHolder.initPlayer(videoFeed)
            }
            else -> {
                val fragment = target as ProfileMusicFragment
                val user = payload as User
                fragment.addChildFragment(UserSongsFragment.newInstance(user))
            }
        }
    }
}
