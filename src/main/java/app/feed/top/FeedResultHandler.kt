package app.feed.top

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.TsExtractor
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.RefreshListener
import app.studio2.StudioMusicFragment
import app.userprofile2.PersonalProfileFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import feed.adapter.VideoFeedAdapter
import app.core.DelegateAdapterItem

/**
 * One object serves several interfaces. The type v must have depends on which method is called,
 * and i picks the onActivityResult branch. A v of the wrong type throws ClassCastException.
 */
class FeedResultHandler(private val v: Any?,private val i : Int) : ActivityResultCallback<Any?>,
        CacheWriter.ProgressListener, ExtractorsFactory,
        SynchronizationGuard.CriticalSection<Any?>, RefreshListener {

    override fun refresh() {
        (this.v as StudioMusicFragment).presenter.reload()
    }

    /**
     * With i 0, v must be a FeedDetailFragment. With 1, v must be a function taking the result.
     * Any other i needs a PersonalProfileFragment.
     */
    override fun onActivityResult(result: Any?) {
        when(i){
            0 -> {

                result as ActivityResult
                val fragment = v as FeedDetailFragment
                // Both RESULT_OK and an intent are needed, because the playback data travels in
                // its extras.
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    result.data?.extras?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable("VIDEO_DATA", VideoPlayerActivity.VideoPlayerData::class.java)
                        } else {
                            bundle.getParcelable<VideoPlayerActivity.VideoPlayerData>("VIDEO_DATA")
                        }
                    }?.let { videoPlayerData ->
                        val linearLayoutManager =
                            (fragment.recyclerView?.layoutManager as? LinearLayoutManager)
                                ?: return@let
                        // Only visible rows are patched. With an empty list both ends are
                        // NO_POSITION (-1).
                        loop@ for (position in linearLayoutManager.findFirstVisibleItemPosition()..linearLayoutManager.findLastVisibleItemPosition()) {
                            val holder = fragment.recyclerView?.findViewHolderForLayoutPosition(
                                position
                            ) ?: continue@loop
                            if (holder is VideoFeedAdapter.VideoViewHolder) {
                                // A position with no list entry, or a non-video entry, yields null
                                // and is skipped.
                                val feed = fragment.adapter3.currentList.getOrNull(position)
                                        as? VideoFeedAdapter.AdapterFeed
                                if (feed != null) {
                                    holder.updateFeed(
                                        updatedFeed = videoPlayerData.feed,
                                        originFeed = feed.videoFeed,
                                        currentTime = videoPlayerData.currentSecond,
                                        isForcePlayHide = videoPlayerData.isPlaying
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The result is handed to v unchanged, with no cast to ActivityResult.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                ActivityResultCallerKt.b(v as Function1<Any?, Unit>, result)
            }

            else -> {
                result as ActivityResult
                val fragment = this.v as PersonalProfileFragment
                // Only RESULT_OK triggers handling. The result intent is not read.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.handleActivityResult(
                        fragment.user,
                        fragment.activity as Context
                    )
                }
            }
        }
    }

    /**
     * The three counts are forwarded as given, with v as the ProgressiveDownloader.
     */
    override fun onProgress(demuxerReadyBytesCount: Long, cachedBytesCount: Long, l: Long) {
        ProgressiveDownloader.a(this.v as ProgressiveDownloader, demuxerReadyBytesCount, cachedBytesCount, l)
    }

    /**
     * The configuration setters pass this along with the argument and return what the call
     * returns.
     */
    override fun setSubtitleParserFactory(p0: SubtitleParser.Factory): ExtractorsFactory {
        return super<ExtractorsFactory>.setSubtitleParserFactory(p0)
    }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(p0: Int): ExtractorsFactory {
        return super<ExtractorsFactory>.experimentalSetCodecsToParseWithinGopSampleDependencies(p0)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(p0: Boolean): ExtractorsFactory {
        return super<ExtractorsFactory>.experimentalSetTextTrackTranscodingEnabled(p0)
    }

    /**
     * v must be a SubtitleParser.Factory for this call.
     */
    override fun createExtractors(): Array<Extractor> {
        return TsExtractor.b(this.v as SubtitleParser.Factory)
    }

    override fun createExtractors(p0: Uri, p1: Map<String, List<String>>): Array<Extractor> {
        return super<ExtractorsFactory>.createExtractors(p0, p1)
    }

    /**
     * v must be a WorkInitializer for this call.
     */
    override fun execute(): Any {
        return WorkInitializer.a(this.v as WorkInitializer)
    }

}
