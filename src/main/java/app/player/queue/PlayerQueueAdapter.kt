/*
 * Shows the player queue as a diffed list, one row per PlayerItem, all rows using the same holder
 * type. The diff callback identifies rows by song id. When only the current, next or disabled
 * state changes, it emits a marker payload, and the payload-aware bind then refreshes just the
 * status views. Clicks go to the PlayerItemListener through the two click-listener classes: the
 * like button uses DispatchClickListener kind 0, and the whole row uses ActionClickListener kind
 * 0, which reports the row's position for removal.
 */
package app.player.queue

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintDraweeBinding
import app.ui3.ViewHelper
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song

class PlayerQueueAdapter(
    val listener: PlayerItemListener
) : ListAdapter<PlayerItem, RecyclerView.ViewHolder>(PlayerItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // later.
        val view = ViewHelper.inflate(parent, R.layout.constraint_drawee, parent, false)
        // Bind every child view; the id of the first missing one is reported
        var missingId = R.id.icon
        // Each lookup runs only after the previous view was found, so missingId always holds the
        // id of the first view that is absent.
        val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (icon != null) {
            missingId = R.id.badge
            val badge = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (badge != null) {
                missingId = R.id.playerQueueAvatar
                val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId)
                if (avatar != null) {
                    missingId = R.id.playerQueueButton
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (button != null) {
                        missingId = R.id.playerQueueTitle
                        val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (title != null) {
                            missingId = R.id.playerQueueSubtitle
                            val subtitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (subtitle != null) {
                                missingId = R.id.caption
                                val caption = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (caption != null) {
                                    val binding = ConstraintDraweeBinding(
                                        view as ConstraintLayout,
                                        icon,
                                        badge,
                                        avatar,
                                        button,
                                        title,
                                        subtitle,
                                        caption
                                    )
                                    return PlayerItemViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returns null, and the message names that
        // view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerItemViewHolder = holder as PlayerItemViewHolder
        val playerItem = getItem(position)
        val playerItemListener = listener
        // A full bind sets text, image, like button and click listeners, then the status.
        playerItemViewHolder.bind(playerItem, playerItemListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val playerItemViewHolder = holder as PlayerItemViewHolder

        // Only the first payload is checked. An empty list or any other payload falls back to
        // super, which ends in the full bind.
        if (payloads.isEmpty() || payloads[0] !is CurrentSongStateChangePayload) {
            super.onBindViewHolder(playerItemViewHolder, position, payloads)
        } else {
            val context = playerItemViewHolder.itemView.context
            val item = getItem(position)
            // A status-only change skips rebinding text, image and listeners.
            playerItemViewHolder.bindStatus(item, context)
        }
    }

    interface PlayerItemListener {
        fun onLikeChanged(song: Song, isLike: Boolean)
        fun onRemoveClicked(position: Int)
    }

    class PlayerItemViewHolder(val binding: ConstraintDraweeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title text goes into the caption view, and the status text goes into the title view.
         */
        val titleTextView = binding.caption
        val statusTextView = binding.title
        val subtitleTextView = binding.subtitle
        val photoImageView = binding.avatar
        val likeImageButton = binding.button

        fun bind(playerItem: PlayerItem, listener: PlayerItemListener) {

            val context = itemView.context
            val song = playerItem.song

            titleTextView.text = song.name
            subtitleTextView.text = song.user?.profile?.nickname
            photoImageView.setImageURI(song.image)

            // The last item of a radio queue shows a non-clickable icon
            if (!playerItem.isRadio || !playerItem.isLastItem) {
                likeImageButton.icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_queue_like)
                likeImageButton.isClickable = true
                // Checked and selected both mirror isLike, and DispatchClickListener reads
                // isSelected to work out the toggled value.
                likeImageButton.isChecked = playerItem.song.isLike
                likeImageButton.isSelected = playerItem.song.isLike
                likeImageButton.setOnClickListener(DispatchClickListener(listener, song, this, 0))
            } else {
                likeImageButton.icon =
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_queue_like_disabled)
                likeImageButton.isClickable = false
            }

            // For the status view, and title view text color changes
            bindStatus(playerItem, context)

            // A tap on the row reports the holder's position to onRemoveClicked.
            binding.root.setOnClickListener(ActionClickListener(listener, this, 0))
        }

        fun bindStatus(playerItem: PlayerItem, context: Context) {
            // Only the current item gets the highlight color, and all other items use the meta
            // color.
            val textColor = if (playerItem.isCurrent) R.color.text_highlight else R.color.text_meta
            titleTextView.setTextColor(ContextCompat.getColor(context, textColor))

            // Branches are tried in order, so a current item shows the first status even if it is
            // also next or muted.
            when {
                playerItem.isCurrent -> {
                    statusTextView.setVisible()
                    statusTextView.text = context.getString(R.string.queue_status_private)
                }
                playerItem.isNext -> {
                    statusTextView.setVisible()
                    statusTextView.text = context.getString(R.string.queue_status_blocked)
                }
                playerItem.isMutedPlayerItemOwner -> {
                    statusTextView.setVisible()
                    statusTextView.text = context.getString(R.string.queue_status_unavailable)
                }
                else -> statusTextView.setGone()
            }
            binding.icon.setVisibleState(playerItem.isDisabled)
            // The badge appears only for a muted owner's item that is not the current one.
            binding.badge.setVisibleState(playerItem.isMutedPlayerItemOwner && !playerItem.isCurrent)
        }
    }

    class PlayerItemDiffCallback : DiffUtil.ItemCallback<PlayerItem>() {
        /**
         * Identity is the song id, so two entries of the same song count as the same row.
         */
        override fun areItemsTheSame(oldItem: PlayerItem, newItem: PlayerItem) =
                (oldItem.song.id == newItem.song.id)

        override fun areContentsTheSame(oldItem: PlayerItem, newItem: PlayerItem) =
                (oldItem == newItem)

        /**
         * Returns the marker only for changes in current, next or disabled state. Every other
         * content change, such as isLike or the muted flag, returns null and gets a full rebind.
         */
        override fun getChangePayload(oldItem: PlayerItem, newItem: PlayerItem): Any? {
            return when {
                (oldItem.isCurrent != newItem.isCurrent
                        || oldItem.isNext != newItem.isNext
                        || oldItem.isDisabled != newItem.isDisabled) -> CurrentSongStateChangePayload
                else -> null
            }
        }
    }

    /**
     * A single shared instance serves as the marker, and onBindViewHolder recognizes it with an is
     * check.
     */
    data object CurrentSongStateChangePayload
}
