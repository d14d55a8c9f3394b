/*
 * Shows a header row, artist cards sized so ARTIST_COUNT fit across the screen, and a loading or
 * error row, all built from a sealed Item list that the caller submits. getItemViewType turns each
 * Item into a ViewType ordinal. onCreateViewHolder inflates the holder for that ordinal.
 * onBindViewHolder fills in only artist cards, because the other holders set themselves up once
 * when they are created. Taps on a card go to the item-click callback, and taps on the error row's
 * button go to the retry callback.
 */
package adapter.merchandise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import databinding.FrameButtonBinding
import app.binding.ListHeadBinding
import app.binding.ProgressOverlayBinding
import databinding.UserCardBinding
import app.display.UserItem
import app.util.dpToPxInt
import app.util.gone

/**
 * Adapter for the merchandise all-artists list
 */

class MerchandiseAllArtistsAdapter(
    private val onAllArtistsAdapterItemClicked: (MerchandiseUser) -> Unit,
    private val onAllArtistsAdapterRetryClicked: () -> Unit
) : ListAdapter<MerchandiseAllArtistsAdapter.Item, MerchandiseAllArtistsAdapter.BaseViewHolder>(
    MerchandiseAllArtistsAdapter.DiffCallback()
) {

    /**
     * ARTIST_COUNT is the number of cards that share the screen width; PADDING_PX and MARGIN_PX go
     * through dpToPxInt before they are used in that width.
     */
    companion object {
        private const val ARTIST_COUNT = 3
        private const val PADDING_PX = 20
        private const val MARGIN_PX = 10
    }

    enum class ViewType {
        TITLE, ARTIST, LOADING, ERROR
    }

    /**
     * Title, Loading and Error are singletons, so each equals only itself. Artist is a data class,
     * so two Artists are equal only when their MerchandiseUser values are equal, and
     * areContentsTheSame relies on that.
     */
    sealed class Item {
        object Title : Item()
        data class Artist(val merchandiseUser: MerchandiseUser) : Item()
        object Loading : Item()
        object Error : Item()
    }

    /**
     * The when covers every Item subtype with no else branch, so a new subtype will not compile
     * here until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            Item.Title -> ViewType.TITLE.ordinal
            is Item.Artist -> ViewType.ARTIST.ordinal
            Item.Loading -> ViewType.LOADING.ordinal
            Item.Error -> ViewType.ERROR.ordinal
        }
    }

    /**
     * Matches the ordinals produced by getItemViewType; any other value throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        ViewType.TITLE.ordinal -> TitleViewHolder(
            ListHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        ViewType.ARTIST.ordinal -> ArtistViewHolder(
            UserCardBinding.inflate(LayoutInflater.from(parent.context), parent),
            onAllArtistsAdapterItemClicked
        )
        ViewType.LOADING.ordinal -> LoadingViewHolder(
            ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent).root
        )
        ViewType.ERROR.ordinal -> RetryViewHolder(
            FrameButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onAllArtistsAdapterRetryClicked
        )
        else -> throw IllegalArgumentException("Invalid view type")
    }

    /**
     * The cast holds because an ArtistViewHolder is only created for positions whose item is
     * Item.Artist. The title text and retry listener are set in their holders' init blocks, so the
     * other branches do nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ArtistViewHolder -> holder.bind((getItem(position) as Item.Artist).merchandiseUser)
            is TitleViewHolder -> Unit
            is LoadingViewHolder -> Unit
            is RetryViewHolder -> Unit
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return if (oldItem is Item.Artist && newItem is Item.Artist) {
                // Artists match by user id, so a user whose other fields change is updated in
                // place rather than removed and re-added.
                oldItem.merchandiseUser.user.id == newItem.merchandiseUser.user.id
            } else {
                // Among non-artist pairs, only two Titles count as the same item. Two Loading or
                // two Error entries are reported as different, so DiffUtil removes the old row and
                // inserts a new one.
                oldItem is Item.Title && newItem is Item.Title
            }
        }
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class TitleViewHolder(binding: ListHeadBinding) : BaseViewHolder(binding.root) {
        init {
            binding.apply {
                listHead.count.gone()
                listHead.title.text = root.context.getString(R.string.merchandise_all_artists_list_header)
            }
        }
    }

    class ArtistViewHolder(
        val binding: UserCardBinding,
        val onItemClicked: (MerchandiseUser) -> Unit
    ) : BaseViewHolder(binding.root) {

        /**
         * Splits the screen width, minus two paddings and ARTIST_COUNT - 1 gaps, evenly. For
         * example, with a 1080 px screen, where dpToPxInt gives 60 for 20 and 30 for 10, the width
         * is (1080 - 60 - 60 - 30 * 2) / 3 = 300 px. The integer division drops any remainder.
         */
        init {
            itemView.apply {
                // Fits ARTIST_COUNT cards across the screen width; the card sits in the row's
                // FrameLayout, which measures its children with margin params
                val layoutParams = android.widget.FrameLayout.LayoutParams(
                    (context.resources.displayMetrics.widthPixels
                            - context.dpToPxInt(PADDING_PX.toFloat())
                            - context.dpToPxInt(PADDING_PX.toFloat())
                            - context.dpToPxInt(MARGIN_PX.toFloat()) * (ARTIST_COUNT - 1)) / ARTIST_COUNT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.artistFollowingCard.layoutParams = layoutParams
            }
        }

        fun bind(merchandiseUser: MerchandiseUser) {
            val card = binding.artistFollowingCard
            val userItem = UserItem(merchandiseUser.user)
            card.avatar.setImageURI(userItem.imageUri, null)
            card.nickName.setText(userItem.nickname)
            card.nickName.setAccredited(false)
            card.metaText.text = userItem.deferredText()
            card.followBtn.gone()
            card.metaText.text = itemView.context.getString(
                R.string.merchandise_all_artists_item_merchandise_count,
                merchandiseUser.publicMerchandisesCount)
            // The listener is replaced on each bind, so a recycled card reports the user it
            // currently shows.
            itemView.setOnClickListener { onItemClicked(merchandiseUser) }
        }
    }

    class LoadingViewHolder(view: View) : BaseViewHolder(view)

    class RetryViewHolder(
        binding: FrameButtonBinding,
        private val onRetryClicked: () -> Unit
    ) : BaseViewHolder(binding.root) {
        init {
            // Set once at creation, because the error row carries no per-item data.
            binding.retryBtn.setOnClickListener { onRetryClicked() }
        }
    }
}
