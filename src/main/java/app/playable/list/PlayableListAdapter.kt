/*
 * Binds playable items into song list rows and decides per item whether the row is playable or
 * shows a lock or block warning. bindViewHolder asks PlayableVisibilityChecker for the visibility:
 * public items are always bound with navigation, private, deleted or blocked items of others
 * always get the warning, and the author's own private or blocked items depend on showNavigation.
 * A playable row binds the song view through sessionHelper, shows or hides the navigation button
 * from config, and sets click handlers that report the item, and for row clicks its list, to
 * listener. A warning row hides the button, shows a placeholder cover and a hint, and clears the
 * row's click listener.
 */
package app.playable.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.view.widget.ListSong
import app.adapter.PlayableItemCallback
import app.adapter.SongListAdapter.ListSongConfig
import app.binding.SongListBinding
import app.display.PlayableVisibilityChecker
import app.display.PlayableVisibilityChecker.Visibility
import app.platform.compat.CompoundDrawableHelper
import app.platform.compat.DrawablePosition
import app.util.gone
import app.util.visible
import java.util.ArrayList

class PlayableListAdapter(
    val config: ListSongConfig,
    val listener: PlayableItemCallback,
    val showNavigation: Boolean,
) : BasePlayableListAdapter() {

    /**
     * The row is inflated against parent for its layout params but not attached to it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = SongListBinding.inflate(inflater, parent, false)
        return PlayableItemViewHolder(binding)
    }

    /**
     * holder must be a PlayableItemViewHolder from createViewHolder, or the cast throws
     * ClassCastException; items is passed on so a row click reports the whole list with the item.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        playableItem: PlayableItem,
        items: ArrayList<PlayableItem>,
    ) {
        (holder as PlayableItemViewHolder).binding.also { binding ->
            val context = binding.root.context
            PlayableVisibilityChecker(playableItem).getVisibility().let { visibility ->
                when (visibility) {
                    Visibility.PUBLIC -> {
                        holder.bindNavigation(
                            playableItem,
                            visibility,
                            items,
                        )
                    }
                    // For the author's own restricted items, showNavigation true shows the warning
                    // and false binds the row as playable, so the author's private song is
                    // clickable only in adapters built with showNavigation false.
                    Visibility.PRIVATE_BUT_I_AM_AUTHOR, Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
                        when (showNavigation) {
                            true -> {
                                holder.showRestrictedWarning(context, visibility)
                            }
                            false -> {
                                holder.bindNavigation(playableItem, visibility, items)
                            }
                        }
                    }
                    Visibility.PRIVATE, Visibility.DELETE, Visibility.BLOCKED -> {
                        holder.showRestrictedWarning(context, visibility)
                    }
                }
            }
        }
    }

    /**
     * Inner so it can reach config, sessionHelper and the outer adapter that the click handlers
     * receive.
     */
    inner class PlayableItemViewHolder(val binding: SongListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every call sets the row's click listener anew, so a recycled row that last showed a
         * warning, with its click cleared, becomes clickable again.
         */
        fun bindNavigation(
            playableItem: PlayableItem,
            visibility: Visibility,
            items: ArrayList<PlayableItem>,
        ) {
            binding.also { cardBinding ->
                val context = cardBinding.root.context

                // Bind SongView
                sessionHelper.bind(cardBinding.song, context, playableItem, visibility, config)

                // Navigation button
                cardBinding.navigationBtn.also { btn ->
                    when (config.showNavigationBtn) {
                        true -> {
                            val icon = AppCompatResources.getDrawable(
                                itemView.context,
                                config.navigationIcon,
                            )
                            btn.icon = icon
                            btn.visible()
                            // Kind 0 makes ActionClickListener pass the item and this holder's
                            // song cover view to listener.onItemImageClick.
                            btn.setOnClickListener(ActionClickListener(this@PlayableListAdapter,
                                0,
                                playableItem,
                                this))

                        }
                        // Rows are recycled, so the button a previous bind showed must be hidden
                        // here.
                        false -> btn.gone()
                    }
                }

                // onClick handler
                binding.root.setOnClickListener(PlayableClickHandler(this@PlayableListAdapter,
                    0,
                    playableItem,
                    items))
            }
        }

        /**
         * renderState must be one of the restricted states; any state not handled below, such as
         * PUBLIC, throws. Because rows are recycled, the navigation button and row click are
         * cleared here even if a previous bind set them.
         */
        fun showRestrictedWarning(context: Context, renderState: Visibility) {
            binding.also { binding ->
                // gone navigation button
                binding.navigationBtn.gone()

                binding.song.also { song ->
                    // Warning config
                    song.setListSongVisibilityConfig(ListSong.ListSongVisibilityConfig(false, false, false, false, true))

                    // Set place holder cover
                    song.cover.setImageResource(R.drawable.bg_app_splash_screen)

                    // Set warning hint
                    when (renderState) {
                        // DELETE shares the lock icon and private text with the private states.
                        Visibility.DELETE, Visibility.PRIVATE, Visibility.PRIVATE_BUT_I_AM_AUTHOR -> {
                            CompoundDrawableHelper.setCompoundDrawable(R.drawable.ic_lock_small,
                                16,
                                5,
                                DrawablePosition.LEFT,
                                song.hideWarning,
                                ContextCompat.getColor(context, R.color.disabled))
                            song.hideWarning.text = context.getString(R.string.playable_mark_private)
                        }
                        // restricted warning
                        Visibility.BLOCKED, Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
                            CompoundDrawableHelper.setCompoundDrawable(R.drawable.ic_block_small,
                                16,
                                5,
                                DrawablePosition.LEFT,
                                song.hideWarning,
                                ContextCompat.getColor(context, R.color.disabled))
                            song.hideWarning.text = context.getString(R.string.playable_mark_blocked)
                        }

                        else -> {
                            // bindViewHolder calls this only for restricted states, so reaching
                            // here means a caller passed some other state.
                            throw IllegalStateException("Should not show warning: $renderState")

                        }
                    }
                    // forbid item click
                    binding.root.setOnClickListener(null)
                }
            }
        }
    }
}
