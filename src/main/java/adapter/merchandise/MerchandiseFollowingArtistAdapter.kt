/*
 * Renders the following-artists section as a single outer row that holds a header and a horizontal
 * nested list. A submitted MerchandiseFollowingArtist pairs the artists with a LoadingState. The
 * outer ViewHolder passes the artists to a MerchandiseUserAdapter and shows the list, the progress
 * bar or the retry button, depending on the state. LoadMoreHelper calls the load-more callback
 * from the nested list's scrolling. IDLE is the only state that clears the helper's isLoading
 * flag.
 */
package adapter.merchandise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import app.binding.ListWithHeaderBinding
import app.support.LoadMoreHelper
import app.merchandise2.LoadingState
import app.util.applyHorizontalPadding
import app.util.gone
import app.util.visible

/**
 * Adapter for the following artists' merchandise section
 */

class MerchandiseFollowingArtistAdapter(
    val onFollowingArtistAdapterItemClicked: (MerchandiseUser) -> Unit,
    val onFollowingArtistAdapterRetryClicked: () -> Unit,
    val onFollowingArtistAdapterLoadMoreClicked: () -> Unit
) : ListAdapter<MerchandiseFollowingArtistAdapter.MerchandiseFollowingArtist, RecyclerView.ViewHolder>(
    MerchandiseFollowingArtistAdapter.DiffCallback()
) {

    /**
     * Defaults to an empty list in IDLE state.
     */
    data class MerchandiseFollowingArtist(
        val artists: List<MerchandiseUser> = listOf(),
        val loadingState: LoadingState = LoadingState.IDLE
    )

    class DiffCallback : DiffUtil.ItemCallback<MerchandiseFollowingArtist>() {
        /**
         * Any old item matches any new one, so a new value updates the existing row instead of
         * replacing it.
         */
        override fun areItemsTheSame(oldItem: MerchandiseFollowingArtist, newItem: MerchandiseFollowingArtist): Boolean = true
        override fun areContentsTheSame(oldItem: MerchandiseFollowingArtist, newItem: MerchandiseFollowingArtist): Boolean = oldItem == newItem
        /**
         * A non-null payload lets RecyclerView rebind the existing holder rather than cross-fading
         * to a new one. This adapter does not read the payload, so a full bind still runs.
         */
        override fun getChangePayload(oldItem: MerchandiseFollowingArtist, newItem: MerchandiseFollowingArtist): Any? = if (oldItem == newItem) null else "STATE_CHANGED"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ListWithHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onFollowingArtistAdapterItemClicked,
            onFollowingArtistAdapterRetryClicked,
            onFollowingArtistAdapterLoadMoreClicked
        )

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as ViewHolder).bind(
            artists = item.artists,
            loadingState = item.loadingState
        )
    }

    class ViewHolder(
        val binding: ListWithHeaderBinding,
        onItemClicked: (MerchandiseUser) -> Unit,
        private val onRetryClicked: () -> Unit,
        onLoadMoreClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each outer holder owns its own nested adapter and LoadMoreHelper, which are wired to
         * binding.recyclerView once in init.
         */
        val adapter = MerchandiseUserAdapter(onItemClicked)
        private val loadMoreScroller = LoadMoreHelper({ onLoadMoreClicked() }, binding.recyclerView, 10)

        init {
                binding.apply {
                    listHead.title.text = root.context.getString(R.string.merchandise_tab_following_header)
                    recyclerView.applyHorizontalPadding(10, 0, 0, 20)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = adapter
                }
        }

        fun bind(artists: List<MerchandiseUser>, loadingState: LoadingState) {
            when (loadingState) {
                LoadingState.IDLE -> {
                    binding.recyclerView.visible()
                    binding.retryBtn.gone()
                    binding.progressBar.gone()
                    adapter.submitList(artists)
                    // Clears the flag so that LoadMoreHelper can request the next page again.
                    loadMoreScroller.isLoading = false
                }
                LoadingState.LOADING -> {
                    // With no artists yet, the nested list is emptied and the progress bar shows.
                    // Once artists exist, they stay visible and the progress bar stays hidden.
                    if (artists.isEmpty()) {
                        binding.recyclerView.visible()
                        binding.retryBtn.gone()
                        binding.progressBar.visible()
                        adapter.submitList(emptyList())
                    } else {
                        binding.recyclerView.visible()
                        binding.retryBtn.gone()
                        binding.progressBar.gone()
                        adapter.submitList(artists)
                    }
                }
                // Unlike IDLE, REACH_END leaves isLoading unchanged.
                LoadingState.REACH_END -> {
                    binding.recyclerView.visible()
                    binding.retryBtn.gone()
                    binding.progressBar.gone()
                    adapter.submitList(artists)
                }
                // No list is submitted, so the hidden nested adapter keeps whatever it held
                // before. The retry listener is set again on every ERROR bind.
                LoadingState.ERROR -> {
                    binding.recyclerView.gone()
                    binding.retryBtn.visible()
                    binding.progressBar.gone()
                    binding.retryBtn.setOnClickListener { onRetryClicked() }
                }
            }
        }
    }
}
