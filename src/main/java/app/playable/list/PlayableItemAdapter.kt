/*
 * Binds playable items into list rows. Each row gets its content bound through sessionHelper, an
 * optional navigation button, and a click that reports the item together with the whole list.
 * Songs are also dimmed by status and can show an exclusive tag, and rows can show an optional
 * one-based position number. Rows are recycled, so the button and index are either shown or hidden
 * on every bind.
 */
package app.playable.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlayableItemCallback
import app.adapter.SongListAdapter.ListSongConfig
import app.binding.SongListItemBinding2
import app.core.Exclusive
import app.display.PlayableVisibilityChecker
import app.util.SongStatus
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.util.toSongStatus
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song

/**
 * showIndex turns on the position label, and config decides whether the navigation button appears
 * and with which icon.
 */
class PlayableItemAdapter(
    val config: ListSongConfig,
    val listener: PlayableItemCallback,
    val showIndex: Boolean
) : BasePlayableListAdapter() {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SongListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    public override fun bindViewHolder(holder: RecyclerView.ViewHolder, playableItem: PlayableItem, items: ArrayList<PlayableItem>) {

        val itemViewHolder = holder as ItemViewHolder

        // Visibility is worked out per item and passed into the shared row binding along with
        // config.
        val visibleChecker = PlayableVisibilityChecker(playableItem)
        val visible = visibleChecker.getVisibility()

        itemViewHolder.binding.run {
            val context = root.context

            val listSong = songListItemContent
            sessionHelper.bind(listSong, context, playableItem, visible, config)

            val button = songList
            if (config.showNavigationBtn) {
                button.icon = AppCompatResources.getDrawable(itemViewHolder.itemView.context, config.navigationIcon)
                setVisible(button)
                // A new listener is attached on each bind, so it always refers to the item
                // currently in the row.
                button.setOnClickListener(NavigationClickListener(this@PlayableItemAdapter, playableItem, itemViewHolder))
            } else {
                setGone(button)
            }

            // Kind 0 makes the listener call onPlayableItemsSelect with this item and the full
            // items list.
            val onClickListener = ItemClickListener(this@PlayableItemAdapter, 0, playableItem, items)
            root.setOnClickListener(onClickListener)

            if (playableItem is Song) {
                // Blocked and hidden songs are shown dimmed
                playableItem.toSongStatus().let { songStatus ->
                    when (songStatus) {
                        // Both the blocked and hidden cases dim the cover to 0.5, and draft,
                        // scheduled and public restore full opacity; the when covers every status.
                        SongStatus.BLOCKED,
                        SongStatus.HIDDEN -> listSong.cover.alpha = 0.5f
                        SongStatus.DRAFT,
                        SongStatus.SCHEDULED,
                        SongStatus.PUBLIC -> listSong.cover.alpha = 1.0f
                    }
                }

                val imgExclusive = listSong.tag2
                // The tag is shown only for songs that are exclusive to top followers, and is
                // hidden otherwise.
                setVisibleState(imgExclusive, (playableItem.exclusive == Exclusive.TOP_FOLLOWER))
            }

            val itemIndex = podcastTitle
            if (showIndex) {
                // The position comes from the first item with the same id, not the adapter
                // position. For example, a match at index 2 shows 3, and no match gives -1 and
                // shows 0.
                val index = items.indexOfFirst { (it as PlayableItem).id == playableItem.id }
                itemIndex.text = (index + 1).toString()
                setVisible(itemIndex)
            } else {
                setGone(itemIndex)
            }
        }
    }

    /**
     * Holds the row binding, which NavigationClickListener reads for the cover view.
     */
    inner class ItemViewHolder(val binding: SongListItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
