package app.common.callback

import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.view.MenuItem
import app.callback.RefreshListener
import app.core.Entity2
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import app.callbacks.MediaIntentExtras
import app.adapters.PlayableListFragment
import app.fragmentbase.DiscoverFragment
import app.studio.StudioHomeFragment
import app.studio.fans.StudioBlockListFragment
import app.fragment.inject.UserAlbumsFragment
import app.lorderio.merch.ProfileMusicFragment
import feed.adapter.VideoFeedAdapter
import app.hilt.fragment3.PlayHistoryFragment

/**
 * Shared callback object; [kind] selects which behavior runs on [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<ActivityResult>,
    RefreshListener,
    FragmentResultListener,
    DefaultTrackSelector.TrackInfo.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    SynchronizationGuard.CriticalSection {

    /**
     * Each branch casts target unchecked, so a target that does not match its kind throws
     * ClassCastException. Kind 0 means ActivityFeedFragment, and every other kind is treated as
     * DiscoverFragment.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val fragment = target as ActivityFeedFragment
                fragment.presenter.refresh()
            }
            else -> {
                val fragment = target as DiscoverFragment
                // The spinner is cleared before the reload starts, and the !! throws if the
                // fragment has no swipe layout yet.
                fragment.swipeRefreshLayout!!.isRefreshing = false
                fragment.presenter.refresh()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as PlayableListFragment
        fragment.presenter.onMenuClicked(fragment.requireContext())
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                val fragment = target as HashtagFeedListFragment
                // -1 is Activity.RESULT_OK, so a cancelled or failed return changes nothing.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // From API 33 the untyped getParcelable(String) is deprecated, so
                            // newer versions read the extra through MediaIntentExtras.
                            val videoData = (if (Build.VERSION.SDK_INT >= 33) {
                                MediaIntentExtras.getVideoData(extras) as Parcelable?
                            } else {
                                extras.getParcelable<Parcelable>("VIDEO_DATA")
                            }) as VideoPlayerActivity.VideoData?
                            if (videoData != null) {
                                val layoutManager = fragment.binding.listContainer.recyclerView.layoutManager as? LinearLayoutManager
                                if (layoutManager != null) {
                                    // With nothing visible both positions are -1
                                    // (RecyclerView.NO_POSITION), so the loop runs once and the
                                    // holder check and getOrNull skip it.
                                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                                    // Hand the returned playback state to every visible video item
                                    for (position in firstVisiblePosition..lastVisiblePosition) {
                                        val holder = fragment.binding.listContainer.recyclerView.findViewHolderForLayoutPosition(position)
                                        if (holder is VideoFeedAdapter.VideoViewHolder) {
                                            val currentList: List<Entity2> = fragment.adapter.currentList
                                            // getOrNull keeps a layout position that has no
                                            // matching list index from throwing.
                                            val item = currentList.getOrNull(position)
                                            if (item is VideoFeedAdapter.AdapterFeed) {
                                                holder.syncPlayback(videoData.videoId, item.videoFeed, videoData.position, videoData.isMuted)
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
                if (result.resultCode == -1) {
                    fragment.presenter.reload()
                }
            }
            else -> {
                // Any kind other than 3 or 11 lands here. A returned Uri goes to the presenter, an
                // OK result with no Intent gets the empty handling, and any other result code
                // leaves the screen.
                val fragment = target as HybridWebViewFragment
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        fragment.presenter.handleResultUri(data.data.toString())
                    } else {
                        fragment.handleEmptyResult()
                    }
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun refresh() {
        when (kind) {
            // Kind 4 is the play history screen, and every other kind is the block list.
            4 -> (target as PlayHistoryFragment).presenter.refresh()
            else -> (target as StudioBlockListFragment).presenter.refresh()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // The request key and result bundle are ignored, and any result triggers a full
            // reload.
            5 -> (target as UserAlbumsFragment).presenter.reload()
            else -> (target as ProfileMusicFragment).presenter.reload()
        }
    }

    /**
     * This ignores kind, and target must be a DefaultTrackSelector.Parameters.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, support: IntArray): List<*> = DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, support)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * This runs as the guarded critical section, and target must be a ClientHealthMetricsStore.
     */
    override fun execute(): Any? = (target as ClientHealthMetricsStore).loadClientMetrics()

    /**
     * This converts microseconds to a FLAC sample index. At 44,100 Hz, 500,000 µs maps to sample
     * 22,050.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)
}
