/*
 * Shows songs in a RecyclerView with a rank beside each. Submitted songs are wrapped with 1-based
 * ranks, and rows are diffed by song id plus rank. Each bound row gets a rank badge, cover,
 * status, title and an optional nickname. The adapter-wide config decides the badge background and
 * the meta text, and the listener is passed through each view holder to the click handlers. A row
 * click also receives the full current song list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListSongRankAdapter.ListSongRankAdapterConfig
import app.adapter.ListSongRankAdapter.RankListener
import app.adapter.ListSongRankAdapter.RankViewHolder
import app.adapter.ListSongRankAdapter.SongDiffCallback
import app.adapter.ListSongRankAdapter.SongWithRank
import app.binding.ListSongRankingBinding
import app.ui.anim.DelegatingClickListener
import app.util.setGone
import app.util.setVisible
import app.util.toSongStatus
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song

class ListSongRankAdapter(
    private val config: ListSongRankAdapterConfig,
    private val listener: RankListener,
) : ListAdapter<SongWithRank, RankViewHolder>(SongDiffCallback()) {

    constructor(
        listener: RankListener,
    ) : this(ListSongRankAdapterConfig(), listener)

    /**
     * Rebuilt from currentList on every access, so it returns the songs in rank order as they are
     * now, not a stored list.
     */
    val songs: List<Song>
        get() = currentList.map { it.song }.toMutableList()

    /**
     * Submits the songs, ranked by their position in the list starting at 1.
     */
    fun submitSongs(list: List<Song>) {
        // The rank is the list position plus one, so [a, b, c] becomes ranks 1, 2 and 3. Because
        // the rank is part of item identity, moving a song gives it a new identity, and the row is
        // replaced rather than moved.
        submitList(list.mapIndexed { index, song -> SongWithRank(song, index + 1) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = ListSongRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankViewHolder(binding, listener, config)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val item = getItem(position)
        // The whole list is taken here so the row click can pass every song, not just this one.
        val songs = this.songs
        val rank = item.rank
        holder.binding.let { binding ->

            // ranking
            binding.ranking.rankText.let { rankText ->
                rankText.text = rank.toString()
                if (holder.config.showRankingBackground) {
                    // Only ranks 1 to 3 get a badge drawable. Any other rank gets 0, which clears
                    // the background.
                    val rankBackground = when (rank) {
                        1 -> R.drawable.bg_one
                        2 -> R.drawable.bg_two
                        3 -> R.drawable.bg_three
                        else -> 0
                    }
                    rankText.setBackgroundResource(rankBackground)
                } else {
                    // The background is cleared explicitly because a recycled view can still carry
                    // the badge from an earlier binding.
                    rankText.background = null
                }
            }

            // infoArea
            val song = item.song
            val songStatus = song.toSongStatus()
            binding.ranking.apply {
                cover.setImageURI(song.image)

                // status
                songStatus.statusStringId?.let {
                    // The status line is shown only when the status has a string resource;
                    // otherwise it is gone.
                    status.text = holder.itemView.context.getString(it)
                    setVisible(status)
                } ?: setGone(status)

                // title
                title.text = song.name

                // metaText
                if (holder.config.showMetaText) {
                    metaText.text = song.user?.profile?.nickname
                } else {
                    // The config is the same for every holder of this adapter, so once meta text
                    // is hidden it never has to come back.
                    setGone(metaText)
                }
            }

            binding.ranking.apply {
                // The name comes from the view's hash code, so it is unique for each cover view
                // instance, not for each song.
                cover.transitionName = "SONG_${cover.hashCode()}"
            }

            // more
            binding.button.setOnClickListener(DelegatingClickListener(holder, song, 1))

            // click
            binding.root.setOnClickListener(ActionClickListener(holder, 1, song, songs))
        }
    }

    /**
     * The holder keeps the listener and the config so that handlers created at bind time can reach
     * them.
     */
    class RankViewHolder(
        val binding: ListSongRankingBinding,
        val listener: RankListener,
        val config: ListSongRankAdapterConfig,
    ) : RecyclerView.ViewHolder(binding.root)

    data class ListSongRankAdapterConfig(
        val showRankingBackground: Boolean = true,
        val showMetaText: Boolean = true,
    )

    class SongDiffCallback : DiffUtil.ItemCallback<SongWithRank>() {
        override fun areItemsTheSame(oldItem: SongWithRank, newItem: SongWithRank): Boolean {
            // Identity needs both the same id and the same rank, so the same song at a new rank
            // counts as a different item.
            return (oldItem.song.id == newItem.song.id) && (oldItem.rank == newItem.rank)
        }

        override fun areContentsTheSame(oldItem: SongWithRank, newItem: SongWithRank): Boolean {
            // Data class equality compares the song and the rank, and the song part relies on
            // Song's own equals.
            return oldItem == newItem
        }
    }

    data class SongWithRank(val song: Song, val rank: Int)

    interface RankListener : PlayableItemCallback
}
