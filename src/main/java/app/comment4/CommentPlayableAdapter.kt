/*
 * Binds one playable item of the comment list into the second song slot of a song-pair layout and
 * reports taps on the row. The base delegate accepts only this class's AdapterItem.
 * createViewHolder inflates the layout and gives each holder the adapter's listener. bindItem
 * casts the item and holder back, sets the cover, title and optional artist nickname, and wires
 * the row click.
 */
package app.comment4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.PlayableItem
import app.adapter.AdapterDelegate
import app.binding.SongPairBinding
import app.list.ListItem
import app.util.setGone
import app.util.setVisible

/**
 * Adapter for the playable item in the comment list.
 */
class CommentPlayableAdapter(private val listener: CommentPlayableListener) :
    AdapterDelegate<CommentPlayableAdapter.AdapterItem, CommentPlayableAdapter.CommentPlayableViewHolder>(
        { it is AdapterItem }
    ) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        // The delegate is only handed the items its validator accepted, with its own holders.
        val model = item as AdapterItem
        val viewHolder = holder as CommentPlayableViewHolder
        val playableItem: PlayableItem = model.content

        viewHolder.itemBinding.apply {
            secondSong.apply {
                cover.setImageURI(playableItem.image)
                // The transition name is built from the holder's adapter position at bind time, so
                // position 3 gives comment_cover_3. Each bound cover therefore gets a name tied to
                // its row, which can be used for a shared-element transition.
                cover.transitionName =
                    "comment_cover_${viewHolder.bindingAdapterPosition}"
                title.text = playableItem.name
                // If user, profile or nickname is null, the meta line is hidden. This keeps a
                // recycled row from showing the previous item's artist text.
                val artistName = playableItem.user?.profile?.nickname
                if (artistName != null) {
                    metaText.setVisible()
                    metaText.text = artistName
                } else {
                    metaText.setGone()
                }
            }
            root.setOnClickListener {
                // The cover is passed so the listener can animate from this row.
                viewHolder.listener.onPlayableItemClick(playableItem, secondSong.cover)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding =
            SongPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentPlayableViewHolder(itemBinding, listener)
    }

    interface CommentPlayableListener {
        fun onPlayableItemClick(playableItem: PlayableItem, cover: SimpleDraweeView?)
    }

    data class AdapterItem(override val id: String, val content: PlayableItem) : ListItem

    class CommentPlayableViewHolder(
        val itemBinding: SongPairBinding,
        val listener: CommentPlayableListener
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
