/*
 * Lists audition work contents as song rows showing cover, name and type, and hands a tapped item
 * to the constructor's callback through a TaggedClickListener of kind 2. Rows match by id and
 * count as unchanged while id, image, name and type are equal, so a change in any other field does
 * not rebind a row. Holders are built by inflating constraint_song and binding its views by hand:
 * the root must be a ConstraintLayout holding a MaterialButton and a ListSong.
 */
package app.comment.interaction

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintSongBinding
import app.click.TaggedClickListener
import app.ui3.ViewHelper
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.view.widget.ListSong

class AuditionWorkAdapter(val onEventWorkClicked: (AuditionWorkContent) -> Unit) :
    ListAdapter<AuditionWorkContent, RecyclerView.ViewHolder>(diffCallback) {
    class AuditionWorkViewHolder(val binding: ConstraintSongBinding) : RecyclerView.ViewHolder(binding.root)

    class AuditionWorkDiffCallback : DiffUtil.ItemCallback<AuditionWorkContent>() {
        override fun areItemsTheSame(oldItem: AuditionWorkContent, newItem: AuditionWorkContent): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AuditionWorkContent, newItem: AuditionWorkContent): Boolean =
            oldItem.id == newItem.id
                    && oldItem.image == newItem.image
                    && oldItem.name == newItem.name
                    && oldItem.type == newItem.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AuditionWorkViewHolder
        val item = getItem(position)
        val listener = onEventWorkClicked
        with(viewHolder.binding) {
            song.cover.setImageURI(item.image)
            song.title.text = item.name
            song.metaText.text = item.type
            // The listener is replaced on each bind, so a recycled row always reports the item now
            // at its position.
            root.setOnClickListener(TaggedClickListener(listener, item, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.constraint_song, parent, false)
        // The layout must contain both the button and the song row.
        var missingId = R.id.auditionWorkMaterialButton
        if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.auditionWorkMaterialButton) != null) {
            missingId = R.id.song
            val song = ViewBindings.findChildViewById<ListSong>(view, R.id.song)
            if (song != null) {
                // The button is only checked for presence and is not kept in the binding; this
                // cast throws ClassCastException if the root is another layout.
                val layout = view as ConstraintLayout
                return AuditionWorkViewHolder(ConstraintSongBinding(layout, song))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        val diffCallback = AuditionWorkDiffCallback()
    }
}
