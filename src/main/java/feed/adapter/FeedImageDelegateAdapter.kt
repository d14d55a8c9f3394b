/*
 * Renders image feed entries in a RecyclerView through a delegate adapter that matches items
 * wrapped as AdapterFeed and binds them into FeedImageViewHolder. AdapterFeed.evaluate compares an
 * old item with a new one and yields a like or comments payload. bindItem then updates only that
 * part instead of rebinding the whole row. The holder shows just the first image of a feed, and
 * its click listener receives the whole image list. Binding and updating an item notify the
 * listener.
 */
package feed.adapter

import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.FrameContainerBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.hilt.VenueFilterClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.ImageFeed

class FeedImageDelegateAdapter(
  private val listener: FeedImageListener,
  private val config: FeedDelegateAdapterConfig
) : AdapterDelegate<FeedImageDelegateAdapter.AdapterFeed, FeedImageDelegateAdapter.FeedImageViewHolder>(
  { it is FeedImageDelegateAdapter.AdapterFeed }
) {

  override fun createViewHolder(parent: ViewGroup): FeedImageViewHolder {
    return FeedImageViewHolder(FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent), listener, config)
  }

  override fun bindItem(item: Entity2,
                                holder: RecyclerView.ViewHolder,
                                payloads: ArrayList<Any?>) {
    val model = item as AdapterFeed
    val viewHolder = holder as FeedImageViewHolder
    // No payloads means a full bind: bindFeed gets the feed plus bindImages as a lambda for the
    // image part.
    if (payloads.isEmpty()) {
      viewHolder.bindFeed(viewHolder.itemBinding, model.content) { viewHolder.bindImages(model.content) }
    } else {
      // Each payload is cast to Entity2.Outcome and applied in order. Like and comment payloads
      // touch only those views, and any other outcome falls back to a full rebind.
      payloads.forEach {
        val payload = it as Entity2.Outcome
        when (payload) {
          is FeedViewHolder.FeedChangePayload ->
            viewHolder.updateLike(payload.feed, viewHolder.itemBinding.operationSession)
          is FeedViewHolder.CommentsChangePayload ->
            viewHolder.updateComments(payload.comments)
          else ->
            viewHolder.bindFeed(viewHolder.itemBinding, model.content) { viewHolder.bindImages(model.content) }
        }
      }
    }
  }

  override fun onItemBound(viewHolder: FeedImageViewHolder, item: AdapterFeed) {
    super.onItemBound(viewHolder, item)
    listener.onFeedViewAttached(item.content)
  }

  override fun onItemUpdated(viewHolder: FeedImageViewHolder, item: AdapterFeed) {
    super.onItemUpdated(viewHolder, item)
    listener.onFeedViewDetached(item.content)
  }

  override fun onViewRecycled(viewHolder: FeedImageViewHolder) {
    super.onViewRecycled(viewHolder)
  }

  interface FeedImageListener : FeedListener {

    fun onImageClicked(position: Int, imageList: List<FeedImage>)

  }

  class FeedImageViewHolder(val itemBinding: FeedItemBinding,
                            override val listener: FeedImageListener,
                            config: FeedDelegateAdapterConfig
  ) : FeedViewHolder(itemBinding.root, listener, config) {

    /**
     * Last drawee view made by bindImages; it stays set, not nulled, when a later feed has no
     * images.
     */
    var boundView: View? = null

    /**
     * Inflated once per holder and attached to itemBinding.frame, so every bind reuses the same
     * container.
     */
    private val innerBinding: FrameContainerBinding = FrameContainerBinding.inflate(
      LayoutInflater.from(itemBinding.root.context),
      itemBinding.frame,
      true
    )

    /**
     * Shows the feed's first image in the inner container; a tap opens the full-screen viewer on
     * the whole image list. A feed without images leaves the container empty.
     */
    fun bindImages(feed: ImageFeed) {
      val images = feed.content?.actionObject?.images.orEmpty()
      // Clearing first keeps a recycled holder from still showing images of the feed it showed
      // before.
      innerBinding.container.removeAllViews()
      images.firstOrNull()?.let { first ->
        val view = SimpleDraweeView(itemView.context)
        // Ratio 1 makes the view square, with height equal to width.
        view.aspectRatio = 1f
        innerBinding.container.addView(view)
        bindImage(view, first, 0, images)
        boundView = view
      }
    }

    fun bindImage(view: SimpleDraweeView, image: FeedImage, index: Int, imageList: List<FeedImage>) {
      view.setImageURI(image.image)
      // The click listener gets this holder, the image's index in imageList and the full list, so
      // index 0 here with three images passes all three.
      view.setOnClickListener(VenueFilterClickListener(this, index, 1, imageList))
    }

  }

  data class AdapterFeed(override val id: String, val content: ImageFeed) : DelegateAdapterItem {

    /**
     * Returns the first difference found. If both the like state and the comments change, only
     * FeedChangePayload comes back. Another type, or no change, gives EMPTY.
     */
    override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {

      if (other is AdapterFeed) {

        if (other.content.isLike != content.isLike) {
          return FeedViewHolder.FeedChangePayload(other.content)
        }

        if (other.content.comments != content.comments) {
          return FeedViewHolder.CommentsChangePayload(other.content.comments)
        }

      }

      return DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
    }

  }

}
