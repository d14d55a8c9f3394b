/*
 * Lists albums as radio-button rows, and each EditAlbum's isChecked drives its button. A tap only
 * reports the item to OnAlbumCheckedListener. The checked state changes only when the caller
 * submits a new list.
 */
package app.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.RadioItemBinding

class EditAlbumAdapter(private val listener: OnAlbumCheckedListener) :
    ListAdapter<EditAlbum, EditAlbumAdapter.EditAlbumViewHolder>(EditAlbumDiffCallback()) {

    class EditAlbumViewHolder(
        val itemBinding: RadioItemBinding,
        val listener: OnAlbumCheckedListener
    ) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: EditAlbumViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.itemBinding
        val album = item.album
        /**
         * A null image falls back to the gray placeholder, so a recycled row never shows the
         * previous album's artwork.
         */
        album.image?.let {
            binding.avatarImage.setImageURI(it)
        } ?: binding.avatarImage.setImageResource(R.drawable.avatar_placeholder_gray)
        /**
         * A null album name shows the "songs not in album" text.
         */
        album.name?.let {
            binding.nameText.text = it
        } ?: binding.nameText.setText(R.string.music_list_songs_not_in_album)
        binding.radioButton.isChecked = item.isChecked
        /**
         * The click captures this bind's item, so the listener receives the EditAlbum that was
         * shown, including its isChecked value at that moment.
         */
        binding.root.setOnClickListener { holder.listener.onAlbumClicked(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditAlbumViewHolder {
        return EditAlbumViewHolder(
            RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    class EditAlbumDiffCallback : DiffUtil.ItemCallback<EditAlbum>() {
        /**
         * Rows are matched by album id, while data-class equality in areContentsTheSame rebinds a
         * row when only isChecked flips.
         */
        override fun areItemsTheSame(oldItem: EditAlbum, newItem: EditAlbum): Boolean =
            oldItem.album.id == newItem.album.id

        override fun areContentsTheSame(oldItem: EditAlbum, newItem: EditAlbum): Boolean =
            oldItem == newItem
    }

    interface OnAlbumCheckedListener {
        fun onAlbumClicked(albumItem: EditAlbum)
    }
}
