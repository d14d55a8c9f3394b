/*
 * Binds live-audio feed entries into a RecyclerView through an adapter delegate that accepts only
 * AdapterFeed items. AdapterFeed.evaluate compares an old and a new item and yields at most one
 * payload. bindItem turns that payload into a targeted update of the like state, the comments or
 * the player status, or does a full rebind when no payload arrives. LiveAudioViewHolder extends
 * the shared FeedViewHolder, adds an audio view to the feed card, and updateStatus applies player
 * changes piece by piece.
 */
package feed.adapter

import app.adapter.AdapterDelegate
import app.core.DelegateAdapterItem
import app.binding.AudioViewBinding
import app.binding.FeedItemBinding
import app.core.Entity2
import app.ui.anim.ActionInvoker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import feed.adapter.FeedViewHolder.CommentsChangePayload
import feed.adapter.FeedViewHolder.FeedChangePayload

class LiveAudioFeedAdapter(private val listener: LiveAudioListener,
                           private val config: FeedDelegateAdapterConfig
) : AdapterDelegate<LiveAudioFeedAdapter.AdapterFeed, LiveAudioFeedAdapter.LiveAudioViewHolder>({ it is LiveAudioFeedAdapter.AdapterFeed }) {

    // Adds a live-audio click callback to the shared feed listener, and the holder exposes its
    // listener as this narrower type.
    interface LiveAudioListener : FeedViewHolder.FeedListener {
        fun onLiveAudioClicked(id: String)
    }

    override fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        item as AdapterFeed
        holder as LiveAudioViewHolder
        // An empty payload list means a new or fully changed item, so the whole audio card is
        // rebound; otherwise only the parts named by each payload are touched.
        if (payloads.isEmpty()) {
            holder.bindLiveAudio(holder.binding, item.content, ActionInvoker(holder, item, 3))
        } else {
            // Payloads are applied in list order, and any type not matched below falls back to a
            // full rebind, the same as an empty list.
            payloads.forEach { payload ->
                when (payload) {
                    is FeedChangePayload -> {
                        holder.bindFeed(payload.feed, holder.binding.operationSession)
                    }
                    is CommentsChangePayload -> {
                        holder.updateComments(payload.comments)
                    }
                    is PlayerStatusChanged -> {
                        // A null field in the payload leaves that part of the audio view as it
                        // was.
                        holder.updateStatus(payload.progress, payload.secondsLeft, payload.length, payload.isPlaying)
                    }
                    else -> {
                        holder.bindLiveAudio(holder.binding, item.content, ActionInvoker(holder, item, 3))
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LiveAudioViewHolder(binding, listener, config)
    }

    override fun onItemBound(holder: LiveAudioViewHolder, item: AdapterFeed) {
        super.onItemBound(holder, item)
        listener.onLiveAudioAttached(item.content)
    }

    override fun onItemUpdated(holder: LiveAudioViewHolder, item: AdapterFeed) {
        super.onItemUpdated(holder, item)
        listener.onLiveAudioDetached(item.content)
    }

    override fun onViewRecycled(holder: LiveAudioViewHolder) {
        super.onViewRecycled(holder)
    }

    class LiveAudioViewHolder(
        val binding: FeedItemBinding,
        override val listener: LiveAudioListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config) {
        /**
         * Inflated once per holder into the feed card's list container, so a recycled holder
         * reuses the same audio view.
         */
        val viewBinding = AudioViewBinding.inflate(LayoutInflater.from(itemView.context), binding.listContainer)

        fun updateStatus(
            progress: Float?,
            secondsLeft: Float?,
            length: String?,
            isPlaying: Boolean?
        ) {

            isPlaying?.let { status ->
                viewBinding.audio.setPlayingState(status)
            }

            progress?.let { progress ->
                viewBinding.audio.setWaveformProgress(progress)
            }

            // A negative remaining time falls back to the total length
            val countDownValue = secondsLeft?.let {
                // For secondsLeft -1 and length "42" the timer shows 42.0, while for secondsLeft
                // 12.5 it shows 12.5. A null secondsLeft, or a negative one with a null length,
                // leaves the text unchanged.
                if (secondsLeft < 0) {
                    length?.toFloat()
                } else {
                    secondsLeft
                }
            }

            countDownValue?.let { value ->
                viewBinding.audio.setCountDownTimeText(itemView.context.getString(R.string.audio_countdown_timer, value))
            }
        }
    }

    data class AdapterFeed(override val id: String, val content: LiveAudioFeed) : DelegateAdapterItem {
        /**
         * Checks run in a fixed order and stop at the first difference, so one diff yields one
         * payload. If both the like state and the playback progress change, only FeedChangePayload
         * is returned, and the player status is not applied by it.
         */
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {
            return if (other is AdapterFeed) {
                if (other.content.isLike != content.isLike) {
                    FeedChangePayload(other.content)
                } else if (other.content.comments != content.comments) {
                    CommentsChangePayload(other.content.comments)
                } else if (other.content.content?.actionObject?.progress != content.content?.actionObject?.progress ||
                    other.content.content?.actionObject?.isPlaying != content.content?.actionObject?.isPlaying) {
                    // Only progress or play-state changes lead here, yet the payload carries all
                    // four new values. A change to secondsLeft or length alone produces no
                    // payload.
                    PlayerStatusChanged(other.content.content?.actionObject?.progress,
                        other.content.content?.actionObject?.secondsLeft,
                        other.content.content?.actionObject?.length,
                        other.content.content?.actionObject?.isPlaying)
                } else {
                    // EMPTY is returned when none of the compared fields differ, and also when
                    // other is not an AdapterFeed.
                    DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
                }
            } else {
                DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
            }
        }
    }

    data class PlayerStatusChanged(val progress: Float?, val secondsLeft: Float?, val length: String?, val isPlaying: Boolean?) : DelegateAdapterItem.Payloadable
}
