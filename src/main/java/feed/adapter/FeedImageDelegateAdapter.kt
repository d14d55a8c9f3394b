package feed.adapter

import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.FrameContainerBinding
import app.core.Entity2
import app.hilt.VenueFilterClickListener
import app.player.ResponseMapper4
import app.update.ViewBinderAction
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
  ResponseMapper4(20)
) {

  override fun onCreateViewHolder(parent: ViewGroup): FeedImageViewHolder {
    return FeedImageViewHolder(FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent), listener, config)
  }

  override fun onBindViewHolder(model: AdapterFeed,
                                viewHolder: FeedImageViewHolder,
                                payloads: ArrayList<Any>) {
    // Empty payloads mean a full bind. Otherwise each payload applies only its own partial update.
    if (payloads.isEmpty()) {
      viewHolder.bindFeed(viewHolder.itemBinding, model.content, ViewBinderAction(viewHolder, model, 2))
    } else {
      payloads.forEach {
        // Every payload must be an Entity2.Outcome, or the cast throws. Any outcome without a
        // dedicated branch, including EMPTY, falls through to a full rebind.
        val payload = it as Entity2.Outcome
        when (payload) {
          is FeedViewHolder.FeedChangePayload ->
            viewHolder.updateLike(payload.feed, viewHolder.itemBinding.operationSession)
          is FeedViewHolder.CommentsChangePayload ->
            viewHolder.updateComments(payload.comments)
          else ->
            viewHolder.bindFeed(viewHolder.itemBinding, model.content, ViewBinderAction(viewHolder, model, 2))
        }
      }
    }
  }

  /**
   * Notifies the listener with the feed content after the base class has handled the attach.
   */
  override fun onItemAttached(viewHolder: FeedImageViewHolder, item: AdapterFeed) {
    super.onItemAttached(viewHolder, item)
    listener.onFeedViewAttached(item.content)
  }

  override fun onItemDetached(viewHolder: FeedImageViewHolder, item: AdapterFeed) {
    super.onItemDetached(viewHolder, item)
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

    var boundView: View? = null

    /**
     * Inflated into itemBinding.frame once, when the holder is created, so recycled holders reuse
     * the same inner layout.
     */
    private val innerBinding: FrameContainerBinding = FrameContainerBinding.inflate(
      LayoutInflater.from(itemBinding.root.context),
      itemBinding.frame,
      true
    )

    fun bindImage(view: SimpleDraweeView, image: FeedImage, index: Int, imageList: List<FeedImage>) {
      view.setImageURI(image.image)
      view.setOnClickListener(VenueFilterClickListener(this, index, 1, imageList))
    }

  }

  data class AdapterFeed(override val id: String, val content: ImageFeed) : Entity2 {

    /**
     * Reports at most one change. isLike is checked before comments, so when both differ only
     * FeedChangePayload is returned.
     */
    override fun evaluate(other: Any): Entity2.Outcome {

      if (other is AdapterFeed) {

        if (other.content.isLike != content.isLike) {
          return FeedViewHolder.FeedChangePayload(other.content)
        }

        if (other.content.comments != content.comments) {
          return FeedViewHolder.CommentsChangePayload(other.content.comments)
        }

      }

      // Also returned when other is not an AdapterFeed. onBindViewHolder treats it as a full
      // rebind.
      return Entity2.Outcome.EmptyOutcome.EMPTY
    }

  }

}
