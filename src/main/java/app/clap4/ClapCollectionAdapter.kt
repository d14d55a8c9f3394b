/*
 * Shows a RecyclerView list that mixes month headers with clap cards, diffed by
 * ClapItemDiffCallback. Each item's kind picks a view type, and onCreateViewHolder turns that type
 * back into a header or card holder. Binding a card prefetches its images, fills in the text,
 * applies the style colors and starts an async cover load. Each bound position keeps one
 * BitmapLoader in fetchHelpers, and each card holder keeps one Disposable. releaseFetchHelpers
 * detaches and cancels every loader still in the map.
 */
package app.clap4

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ClapCardBinding
import app.binding.TwoListHeadBinding
import app.core.LanguageCode
import app.support.BitmapLoader
import app.support.ImagePrefetcher
import app.util.formatDate
import app.util.formatLocalized
import app.util.joinWithBullets
import app.util.setGradientImage
import app.util.setGradientText
import app.util.setRoundedOutline
import app.util.time.ChineseDatePattern
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapCard
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Takes the image prefetcher used while binding cards, the listener that receives card taps, and
 * the language used to format header dates.
 */
class ClapCollectionAdapter(
    private val frescoPrefetchHelper: ImagePrefetcher,
    private val listener: CardClickListener,
    private val currentLanguage: LanguageCode
) : ListAdapter<ClapCollectionAdapter.ClapItem, RecyclerView.ViewHolder>(ClapCollectionAdapter.ClapItemDiffCallback()) {

    enum class ItemType {
        HEADER, CARD
    }

    /**
     * Maps an adapter position to the loader created by the latest bind at that position; a later
     * bind at the same position replaces and releases the old entry.
     */
    private val fetchHelpers = HashMap<Int, BitmapLoader>()

    /**
     * Releases every fetch helper created while binding cards.
     */
    fun releaseFetchHelpers() =
        fetchHelpers.values.forEach {
            it.listener = null
            it.releaseImage()
            it.cancelFetch()
        }

    /**
     * Headers map to ordinal 0 and every other item to ordinal 1; onCreateViewHolder reads these
     * same ordinals back.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ClapItem.DateHeaderItem) ItemType.HEADER.ordinal else ItemType.CARD.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val item = getItem(position) as ClapItem.CardItem
            val clapCard = item.card

            val clapCardMaster = clapCard.clapCardMaster
            // Prefetch each image URL the card has (cover, artist image, thank image), skipping
            // any that are null.
            clapCardMaster?.cover?.let { frescoPrefetchHelper.prefetch(it) }
            clapCard.clapCardMaster?.artistImage?.let { frescoPrefetchHelper.prefetch(it) }
            clapCard.thankImage?.let { frescoPrefetchHelper.prefetch(it) }

            val fetchHelper = BitmapLoader()
            // put returns the loader stored earlier for this position, if any; it is detached,
            // released and cancelled so only the new loader stays active there.
            fetchHelpers.put(position, fetchHelper)?.let {
                it.listener = null
                it.releaseImage()
                it.cancelFetch()
            }

            holder.run {
                clapNumber.text = "#${clapCard.serialNumber}"
                clapCount.text = clapCard.clapCount.toString()

                songTitle.text = clapCardMaster?.songName
                songSubtitle.text = clapCardMaster?.artistName

                val date = clapCard.createdAt
                val fullDate = date?.formatDate(DatePattern.FULL_DATE)
                val hourMin = date?.formatDate(DatePattern.HOUR_MIN)
                // listOfNotNull drops the missing parts, so a card without createdAt passes an
                // empty list to joinWithBullets.
                clapDate.text = listOfNotNull(fullDate, hourMin).joinWithBullets()

                clapCard.clapStyle?.run {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception is not caught here.
                    val gradientColorsInt = this.colors?.map {
                        Color.parseColor(it)
                    }?.toIntArray()
                    gradientColorsInt?.let { colors ->
                        if (colors.size == 1) {
                            border.setSingleColor(colors.first())
                        } else {
                            border.setGradientColors(colors)
                        }
                        clapCommentBadge.setGradientImage(colors)
                        clapCount.setGradientText(colors)
                    }
                }

                // Dispose of any cover load still running for this holder's previous card, so its
                // bitmap cannot land on the recycled view.
                subscription?.dispose()
                subscription = null
                // A non-empty cover starts an async load built from this card's loader and holder.
                // It runs on the IO scheduler and delivers on the main thread; errors are only
                // printed.
                if (!clapCard?.clapCardMaster?.cover.isNullOrEmpty()) {
                    if (clapCard?.clapCardMaster?.cover != null) {
                        // set song cover
                        subscription = Single.create(
                            CoverImageSubscriber(
                                fetchHelper,
                                clapCard,
                                this
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ bitmap -> songCover.setImageBitmap(bitmap) }, { it.printStackTrace() })
                    }
                } else {
                    // Without a cover, the bundled default picture is decoded and shown right
                    // away.
                    songCover.setImageBitmap(
                        BitmapFactory.decodeResource(
                            songCover.resources, R.drawable.default_picture_song_outline
                        )
                    )
                    // 6dp corner radius
                    songCover.setRoundedOutline(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                        )
                    )
                }

                /**
                 * set click listener for the card
                 */
                itemBinding.root.setOnClickListener(
                    ClapCardClickListener(
                        listener,
                        clapCard, this
                    )
                )
            }
        } else if (holder is DateHeaderViewHolder) {
            // In a staggered grid the header spans every column; with any other layout manager the
            // cast yields null and nothing changes.
            val layoutParams = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            layoutParams?.isFullSpan = true

            val item = getItem(position) as ClapItem.DateHeaderItem
            holder.itemBinding.secondHead.run {
                // The header title shows the year and month of the item's date in the adapter's
                // language.
                title.text = item.date.formatLocalized(currentLanguage, ChineseDatePattern.YEAR_MONTH)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.HEADER.ordinal -> TwoListHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            DateHeaderViewHolder(
                this
            )
        }
        else -> ClapCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            CardViewHolder(
                this
            )
        }
    }

    /**
     * Identity compares header dates or card ids, and a header never matches a card. Content
     * equality relies on data class equals over the wrapped date or card.
     */
    class ClapItemDiffCallback : DiffUtil.ItemCallback<ClapItem>() {
        override fun areContentsTheSame(
            oldItem: ClapItem,
            newItem: ClapItem
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: ClapItem, newItem: ClapItem): Boolean = when {
            oldItem is ClapItem.DateHeaderItem && newItem is ClapItem.DateHeaderItem -> oldItem.date == newItem.date
            oldItem is ClapItem.CardItem && newItem is ClapItem.CardItem -> oldItem.card.id == newItem.card.id
            else -> false
        }
    }

    /**
     * Holds the card binding's views and the Disposable of the current cover load, which
     * onBindViewHolder disposes before starting another.
     */
    class CardViewHolder(
        val itemBinding: ClapCardBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        var subscription: Disposable? = null

        val clapNumber = itemBinding.clapNumber

        val clapCount = itemBinding.clapCount

        val clapCommentBadge = itemBinding.clapCommentBadge

        val songCover = itemBinding.songCover
        val songTitle = itemBinding.songTitle

        val songSubtitle = itemBinding.songSubtitle

        val clapDate = itemBinding.clapDate

        val border = itemBinding.border
        val cardLayout = itemBinding.cardLayout
    }

    class DateHeaderViewHolder(
        val itemBinding: TwoListHeadBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Implemented by the adapter's owner and passed to each ClapCardClickListener created on bind.
     */
    interface CardClickListener {
        fun onCardClick(
            clapCard: ClapCard,
            view: View
        )
    }

    sealed class ClapItem {
        data class DateHeaderItem(val date: Date) : ClapItem()

        data class CardItem(val card: ClapCard) : ClapItem()
    }
}
