/*
 * Renders VideoFeed items in a RecyclerView, giving each holder its own embedded YouTube player.
 * bindItem does a full bind when no payloads arrive; otherwise it applies each payload from
 * AdapterFeed.evaluate, which can play or pause, refresh the action bar or refresh comments. The
 * player view, listeners, current second and playing flag live in mutable holder fields:
 * initPlayer sets them up, the player callbacks update them, and release2 clears them when the
 * holder is recycled. A fullscreen request goes to VideoFeedListener.onFullscreenRequest with the
 * position and playing state, and updateFeed can later seek, resume and toggle fullscreen on the
 * holder with the matching id.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.FrameAvatarBinding
import app.ui.anim.ClickListenerDispatch
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import androidx.recyclerview.widget.RecyclerView
import app.core.DelegateAdapterItem
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.VideoFeed
import app.util.setVisible

internal class VideoFeedAdapter(
    val listener: VideoFeedListener,
    val config: FeedDelegateAdapterConfig
) : AdapterDelegate<VideoFeedAdapter.AdapterFeed, VideoFeedAdapter.VideoViewHolder>({ it is VideoFeedAdapter.AdapterFeed }) {

    // Payloads are applied in list order. Each one is cast to Payloadable, so any other payload
    // type throws. A payload of an unknown type triggers a full bindContent, and this can repeat
    // once for every such payload.
    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        val model = item as AdapterFeed
        val viewHolder = holder as VideoViewHolder
        viewHolder.run {
            if (payloads.isEmpty()) {
                bindContent(model)
            } else {
                for (item in payloads) {
                    when (val payload = item as DelegateAdapterItem.Payloadable) {
                        is PlayingPayload -> {
                            // player stays null until onReady, so this payload does nothing before
                            // the player is ready.
                            if (payload.playing) player?.play() else player?.pause()
                        }
                        is FeedViewHolder.FeedChangePayload -> {
                            bindActionBar(payload.feed, binding.operationSession)
                        }
                        is FeedViewHolder.CommentsChangePayload -> {
                            bindComments(payload.comments)
                        }
                        else -> bindContent(model)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = VideoViewHolder(
        FeedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        ),
        listener,
        config
    )

    // The base handling runs first, and then the listener is told which feed was bound.
    override fun onItemBound(viewHolder: VideoViewHolder, model: AdapterFeed) {
        super.onItemBound(viewHolder, model)
        listener.onFeedBound(model.content)
    }

    override fun onItemUpdated(viewHolder: VideoViewHolder, model: AdapterFeed) {
        super.onItemUpdated(viewHolder, model)
        listener.onFeedUpdated(model.content)
    }

    // Releasing here frees the player before the holder is rebound to another item.
    override fun onViewRecycled(viewHolder: VideoViewHolder) {
        super.onViewRecycled(viewHolder)
        viewHolder.release2()
    }

    class VideoViewHolder(
        val binding: FeedItemBinding,
        override val listener: VideoFeedListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config) {

        /**
         * Inflated into listContainer and attached at once; its root later hosts the player view.
         */
        val frameAvatarBinding: FrameAvatarBinding

        /**
         * Written by VideoPlayerListener and read by FullscreenToggleListener when fullscreen is
         * requested.
         */
        var currentSecond: Float = 0.0f
        var playing: Boolean = false
        var player: YouTubePlayer? = null
        var playerListener: VideoPlayerListener? = null
        var fullscreenListener: FullscreenToggleListener? = null
        /**
         * Assigned only in initPlayer. Other code reads it only when both listeners are non-null,
         * which keeps it from being read before assignment.
         */
        lateinit var youTubePlayerView: YouTubePlayerView

        init {
            frameAvatarBinding = FrameAvatarBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.listContainer,
                true
            )
        }

        fun bindContent(adapterFeed: AdapterFeed) {
            val feed = adapterFeed.content
            // The AttachConsumer with kind 0 lets bindFeed set up this holder's cover and action
            // button.
            bindFeed(binding, feed, AttachConsumer(0, this, adapterFeed))
            clickView.setOnClickListener(ClickListenerDispatch(this, feed, 4))
        }

        fun initPlayer(feed: VideoFeed) {
            // Both listeners being set means a player already exists for this holder, so a repeat
            // call does nothing.
            if (playerListener != null && fullscreenListener != null) return

            youTubePlayerView = YouTubePlayerView(itemView.context)
            // Automatic initialization is turned off because initialize is called below with
            // custom options.
            youTubePlayerView.enableAutomaticInitialization = false
            frameAvatarBinding.root.addView(youTubePlayerView)

            playerListener = VideoPlayerListener(feed, this)
            fullscreenListener = FullscreenToggleListener(feed, this)

            // controls(1) and fullscreen(1) show the player controls and the fullscreen button.
            youTubePlayerView.initialize(
                playerListener!!,
                IFramePlayerOptions.Builder().controls(1).fullscreen(1).build()
            )
            youTubePlayerView.addYouTubePlayerListener(playerListener!!)
            youTubePlayerView.addFullscreenListener(fullscreenListener!!)
        }

        fun release2() {
            // Paused first so playback stops even when no player view was created.
            player?.pause()

            if (playerListener != null && fullscreenListener != null) {
                youTubePlayerView.removeYouTubePlayerListener(playerListener!!)
                fullscreenListener?.let {
                    youTubePlayerView.removeFullscreenListener(
                        it
                    )
                }
                playerListener = null
                fullscreenListener = null
                player = null

                // The player is released before its view is detached from the avatar frame.
                youTubePlayerView.release()
                frameAvatarBinding.root.removeView(youTubePlayerView)
            }

            // The cover is shown again in every case, so a reused holder starts from the
            // thumbnail.
            frameAvatarBinding.videoCover.setVisible()
        }

        fun updateFeed(
            updatedFeed: VideoFeed,
            currentFeed: VideoFeed,
            seconds: Float,
            shouldPlay: Boolean
        ) {
            // Nothing happens unless the ids match and a player exists. For example, seconds =
            // 42.5 with shouldPlay = true seeks to 42.5, plays, then toggles fullscreen.
            if (updatedFeed.id == currentFeed.id) {
                if (playerListener != null && fullscreenListener != null) {
                    player?.seekTo(seconds)

                    if (shouldPlay) {
                        player?.play()
                    }

                    player?.toggleFullscreen()
                }
            }
        }

        class VideoPlayerListener(
            private val feed: VideoFeed,
            private val holder: VideoViewHolder
        ) : AbstractYouTubePlayerListener() {
            /**
             * Keeps the latest position so a fullscreen request can pass it on.
             */
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)

                holder.currentSecond = second
            }

            /**
             * The player becomes usable only here. The video loads from second 0 when the feed has
             * a vid, and nothing loads otherwise.
             */
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)

                holder.player = youTubePlayer

                feed.content?.actionObject?.vid
                    ?.let { youTubePlayer.loadVideo(it, 0f) }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)

                // Every state except PLAYING, such as paused, buffering or ended, counts as not
                // playing.
                holder.playing = when (state) {
                    PlayerState.PLAYING -> true
                    else -> false
                }
            }
        }

        class FullscreenToggleListener(
            private val feed: VideoFeed,
            private val holder: VideoViewHolder
        ) : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                // Without a vid, the player keeps its own fullscreen. With one, the request goes
                // to the listener with the current second and playing flag, and the player's
                // fullscreen is exited at once.
                if (feed.content?.actionObject?.vid != null) {
                    holder.listener.onFullscreenRequest(
                        feed,
                        holder.currentSecond,
                        holder.playing
                    )
                    exitFullscreen()
                }
            }

            override fun onExitFullscreen() {}
        }
    }

    data class AdapterFeed(
        override val id: String,
        val content: VideoFeed,
        private val isPlaying: Boolean? = null
    ) : DelegateAdapterItem {
        /**
         * Checks run in a fixed priority and only the first match is reported: a non-null
         * isPlaying on the new item, then a like change, then a comments change. For example, a
         * new item with isPlaying = false and changed comments yields PlayingPayload(false) alone.
         */
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {
            return if (other is AdapterFeed) {
                when {
                    other.isPlaying != null -> PlayingPayload(other.isPlaying)
                    other.content.isLike != content.isLike -> FeedViewHolder.FeedChangePayload(other.content)
                    other.content.comments != content.comments -> FeedViewHolder.CommentsChangePayload(
                        other.content.comments
                    )
                    else -> DelegateAdapterItem.Payloadable.EMPTY
                }
            } else {
                // Comparing with a non-AdapterFeed item yields EMPTY.
                DelegateAdapterItem.Payloadable.EMPTY
            }
        }
    }

    // Carries the play or pause request that bindItem applies to the holder's player.
    class PlayingPayload(val playing: Boolean) : DelegateAdapterItem.Payloadable

    // Adds the fullscreen handoff to the base feed callbacks.
    interface VideoFeedListener : FeedViewHolder.FeedListener {
        fun onFullscreenRequest(videoFeed: VideoFeed, currentSecond: Float, playing: Boolean)
    }
}
