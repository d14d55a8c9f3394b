/*
 * Lists songs, each row showing an image, an album name or single label, the song name and a
 * switch for whether clapping is enabled. Each bind attaches a SwitchClickListener, which sends
 * the song id and the switch state to the callback given to the constructor. Every holder also
 * carries that callback.
 */
package app.clap4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchSettingBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song

class SongSwitchAdapter(private val switchListener: (songId: String, checked: Boolean) -> Unit) :
    ListAdapter<Song, SongSwitchAdapter.SongViewHolder>(SongDiffCallback()) {

    override fun onBindViewHolder(holder: SongViewHolder, position: Int): Unit = holder.binding.run {

        val song = getItem(position)

        imageView.setImageURI(song.image)
        subtitleText.text = song.name
        // Songs without an album show the song_single string as their title.
        titleText.text = song.album?.name ?: holder.itemView.context.getString(R.string.song_single)

        // A missing profitConfig or clapEnabled value counts as off.
        val checked = song.profitConfig?.clapEnabled == true
        switchView.isChecked = checked
        switchView.setOnClickListener(SwitchClickListener(holder, song, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder =
        SwitchSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            SongViewHolder(this, switchListener)
        }

    class SongDiffCallback : DiffUtil.ItemCallback<Song>() {
        /**
         * Contents match whenever the ids are equal, while items match only when they are the same
         * object.
         */
        override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean = oldItem.id == newItem.id
        override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean = oldItem === newItem
    }

    class SongViewHolder(
        val binding: SwitchSettingBinding,
        val switchListener: (songId: String, checked: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        companion object {
            const val viewType = 0
        }
    }
}
