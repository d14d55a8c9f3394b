/*
 * Routes results back to feed screens. As a refresh listener it reloads a studio page. As an
 * activity result callback it does one of three things: it applies returned video playback state
 * to the visible rows, hands the raw result to a function, or re-selects a profile's user. Each
 * instance holds one target and one branch index, both fixed when it is built, so callers must
 * pass a target and index that belong together.
 */
package app.feed.top

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.RefreshListener
import app.studio2.StudioMusicFragment
import app.userprofile2.PersonalProfileFragment
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import feed.adapter.VideoFeedAdapter
import app.core.DelegateAdapterItem

/**
 * Serves as an activity result callback and a refresh listener. The type v must have depends on
 * which method is called, and i picks the onActivityResult branch. A v of the wrong type throws ClassCastException.
 */
class FeedResultHandler(private val v: Any?,private val i : Int) : ActivityResultCallback<Any?>,
        RefreshListener {

    /**
     * Needs v to be a StudioMusicFragment. The branch index is not read here.
     */
    override fun refresh() {
        (this.v as StudioMusicFragment).presenter.reloadAll()
    }

    override fun onActivityResult(result: Any?) {
        when(i){
            0 -> {

                // Branch 0 expects v to be a FeedDetailFragment. Nothing happens unless the player
                // returned RESULT_OK with a non-null Intent.
                result as ActivityResult
                val fragment = v as FeedDetailFragment
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    result.data?.extras?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On API 33 and up the typed getParcelable is used, and older releases
                            // use the untyped form. If the extras bundle or the key is missing,
                            // the chain ends with null and the update is skipped.
                            bundle.getParcelable("VIDEO_DATA", VideoPlayerActivity.VideoPlayerData::class.java)
                        } else {
                            bundle.getParcelable<VideoPlayerActivity.VideoPlayerData>("VIDEO_DATA")
                        }
                    }?.let { videoPlayerData ->
                        val linearLayoutManager =
                            (fragment.recyclerView?.layoutManager as? LinearLayoutManager)
                                ?: return@let
                        // Only on-screen rows are walked. With no visible items both bounds are
                        // RecyclerView.NO_POSITION (-1), the holder lookup returns null and the
                        // loop ends. A layout manager that is not a LinearLayoutManager stops the
                        // update before the loop.
                        loop@ for (position in linearLayoutManager.findFirstVisibleItemPosition()..linearLayoutManager.findLastVisibleItemPosition()) {
                            val holder = fragment.recyclerView?.findViewHolderForLayoutPosition(
                                position
                            ) ?: continue@loop
                            if (holder is VideoFeedAdapter.VideoViewHolder) {
                                // The layout position indexes adapter3's current list. getOrNull
                                // covers a list shorter than the visible range, and a non-video
                                // item yields null and is skipped. For example, with visible
                                // positions 2..4 and a video holder only at 3, only row 3 is
                                // updated.
                                val feed = fragment.adapter3.currentList.getOrNull(position)
                                        as? VideoFeedAdapter.AdapterFeed
                                if (feed != null) {
                                    holder.updateFeed(
                                        updatedFeed = videoPlayerData.feed,
                                        currentFeed = feed.content,
                                        seconds = videoPlayerData.currentSecond,
                                        shouldPlay = videoPlayerData.isPlaying
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Branch 1 passes the result through unchanged, so v must be a one-argument function
            // returning Unit.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (v as Function1<Any?, Unit>).invoke(result)
            }

            else -> {
                // Any other index expects a PersonalProfileFragment. The fragment must be
                // attached, because a null activity fails the FragmentActivity cast.
                result as ActivityResult
                val fragment = this.v as PersonalProfileFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.onUserSelected(
                        fragment.user,
                        fragment.activity as FragmentActivity
                    )
                }
            }
        }
    }
}
