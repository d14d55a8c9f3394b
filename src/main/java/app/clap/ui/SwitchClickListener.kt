package app.clap.ui

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import app.adapter.BroadcastAdapter
import app.adapter.ReloadAdapter
import app.binding.LoadingButtonBinding
import app.comment4.CommentItems
import app.lorderio.merch.ProfileInsightsFragment
import app.lorderio.merch.ProfileMusicFragment
import app.songs.UserSongsFragment
import app.studio.fans.ApplicationMenuItemListener
import app.studio.fans.StudioApplicationDetailFragment
import app.support.ClipboardUtils
import app.util.addChildFragment
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VideoFeed
import feed.adapter.PollOptionAdapter
import feed.adapter.VideoFeedAdapter

/**
 * One listener serves several screens. type selects the branch, and target and payload must be the
 * types that branch casts to, or onClick throws ClassCastException. Any type outside 0–7 falls to
 * the ProfileMusicFragment branch.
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
            1 -> {
                val fragment = target as StudioApplicationDetailFragment
                val application = payload as LordeRioApplication
                val user = application.user
                
                val popupMenu = PopupMenu(v.context, fragment.binding.moreButton, Gravity.END).apply {
                    inflate(R.menu.menu_application_detail)
                    // The same flag picks the menu title and is passed to
                    // ApplicationMenuItemListener, so the title and the action agree.
                    val isLorvinix = fragment.presenter.isLorvinixUser(user.id)
                    menu.findItem(R.id.actionUnFollow).title = if (isLorvinix) {
                        fragment.resources.getString(R.string.menu_detail_delete)
                    } else {
                        fragment.resources.getString(R.string.edit_profile_edit)
                    }
                    setOnMenuItemClickListener(
                        ApplicationMenuItemListener(application, isLorvinix, fragment)
                    )
                }
                popupMenu.show()
            }
            2 -> {
                val adapter = target as BroadcastAdapter
                val broadcast = payload as Broadcast
                adapter.listener.onBroadcastClick(broadcast)
            }
            3 -> {
                val binding = target as LoadingButtonBinding
                val viewHolder = payload as ReloadAdapter.ReloadViewHolder
                // The reload button is hidden and the spinner shown before the reload is
                // requested, so a gone button cannot be tapped again while loading.
                v.setGone()
                binding.progressBar.setVisible()
                viewHolder.listener.onReload()
            }
            4 -> {
                val viewHolder = target as CommentItems.CommentHolder
                val comment = payload as Comment
                viewHolder.listener.onReplyClick(comment)
            }
            5 -> {
                val viewHolder = target as PollOptionAdapter.PollOptionViewHolder
                val adapter = payload as PollOptionAdapter
                viewHolder.binding.radioButton.isChecked = true
                val item = adapter.currentList[viewHolder.bindingAdapterPosition]
                adapter.selectedOption = item
                // A full refresh makes every other row rebind against the new selectedOption, not
                // only this one.
                adapter.notifyDataSetChanged()
            }
            6 -> {
                val viewHolder = target as VideoFeedAdapter.VideoViewHolder
                val videoFeed = payload as VideoFeed
                // The cover is made invisible rather than gone, so it keeps its space in the
                // layout while the player starts.
                viewHolder.views.videoCover.setInvisible()
                viewHolder.initPlayer(videoFeed)
            }
            7 -> {
                val fragment = target as ProfileInsightsFragment
                val song = payload as Song
                fragment.presenter.selectSong(song)
            }
            else -> {
                val fragment = target as ProfileMusicFragment
                val user = payload as User
                fragment.addChildFragment(UserSongsFragment.newInstance(user))
            }
        }
    }
}
