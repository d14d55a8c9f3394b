/*
 * Serves as both an activity-result callback and a refresh listener, with the integer kind
 * choosing which branch runs and what type target is cast to. Kind 3 copies returned video
 * playback state into each visible video row of a hashtag feed, and kind 11 refreshes the studio
 * home presenter after a successful result. The refresh listener loads more play history for kind
 * 4 and loads the next block-list page for any other kind. A kind not listed in onActivityResult
 * does nothing, while a target whose type does not match its kind throws ClassCastException at the
 * cast.
 */
package app.common.callback

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.RefreshListener
import app.core.Entity2
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import app.callbacks.MediaIntentExtras
import app.studio.StudioHomeFragment
import app.studio.fans.StudioBlockListFragment
import feed.adapter.VideoFeedAdapter
import app.hilt.fragment3.PlayHistoryFragment

/**
 * Shared callback object; [kind] selects which behavior runs on [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult>,
    RefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                val fragment = target as HashtagFeedListFragment
                // A cancelled or failed return changes nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // From API 33 on, the video data is read through
                            // MediaIntentExtras.getVideoData, and older versions use getParcelable
                            // with the "VIDEO_DATA" key; a parcelable of another type fails the
                            // VideoPlayerData cast.
                            val videoData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                MediaIntentExtras.getVideoData(extras) as Parcelable?
                            } else {
                                extras.getParcelable<Parcelable>("VIDEO_DATA")
                            }) as VideoPlayerActivity.VideoPlayerData?
                            if (videoData != null) {
                                // The safe cast means a list using any other layout manager gets
                                // no update.
                                val layoutManager = fragment.binding.feedList.rvFeed.layoutManager as? LinearLayoutManager
                                if (layoutManager != null) {
                                    // With nothing visible both positions are
                                    // RecyclerView.NO_POSITION (-1), so the loop runs once for -1,
                                    // finds no holder or item, and changes nothing.
                                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                                    // Hand the returned playback state to every visible video item
                                    for (position in firstVisiblePosition..lastVisiblePosition) {
                                        val holder = fragment.binding.feedList.rvFeed.findViewHolderForLayoutPosition(position)
                                        if (holder is VideoFeedAdapter.VideoViewHolder) {
                                            val currentList: List<Entity2> = fragment.adapter.currentList
                                            // The layout position is used directly as an index
                                            // into currentList, and getOrNull returns null instead
                                            // of throwing when it falls outside the list.
                                            val item = currentList.getOrNull(position)
                                            if (item is VideoFeedAdapter.AdapterFeed) {
                                                // The returned feed and playback position come from
                                                // the player result, while the content comes from
                                                // the row's own list item.
                                                holder.updateFeed(videoData.feed, item.content, videoData.currentSecond, videoData.isPlaying)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as StudioHomeFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.refresh()
                }
            }
        }
    }

    override fun refresh() {
        when (kind) {
            // Every kind other than 4, including 3 and 11, takes the block-list branch and must
            // therefore have a StudioBlockListFragment target.
            4 -> (target as PlayHistoryFragment).presenter.loadMore()
            else -> (target as StudioBlockListFragment).presenter.loadNextPage()
        }
    }
}
