package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.EditArtistProfileFragment
import app.compat.VideoDataCompat
import app.core.DateDisplayMode
import feed.adapter.VideoFeedAdapter
import app.logging.LogDispatcher
import app.studio2.StudioAlbumFragment
import app.studio2.StudioMusicFragment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import io.reactivex.functions.BiFunction

/**
 * One object serves many callback interfaces. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or the cast throws ClassCastException.
 */
internal class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
): ActivityResultCallback<ActivityResult>, FragmentResultListener, BiFunction<Any, Any, Pair<Any?, Any?>>,
   Toolbar.OnMenuItemClickListener {

    /**
     * Unchecked cast: `target` must be a two-argument function, so a wrong type fails only when
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any, p1: Any): Pair<Any?, Any?> =
        (target as Function2<Any, Any, Pair<Any?, Any?>>).invoke(p0, p1)

    /**
     * Each branch acts only on RESULT_OK. Only the image-picker branch reports other results, as a
     * failure.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val fragment = target as EditSongFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // API 33 and later read the list through the compat helper; earlier
                        // releases read the extra directly.
                        val list = if (Build.VERSION.SDK_INT >= 33) {
                            FeaturingArtistsCompat.getUpdatedFeaturingArtists(data)
                        } else {
                            data.getParcelableArrayListExtra<Parcelable>("EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS")
                        }
                        // A missing list leaves the featuring artists unchanged.
                        if (list != null) {
                            fragment.presenter.updateFeaturingArtists(list.toList())
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as TimelineFeedFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Only a result carrying the posted feed triggers a refresh. Jumping to page 0
                    // first keeps the new post in view.
                    if (data != null && data.getParcelableExtra<Feed>("POST_FEED") != null) {
                        fragment.binding.pager.setCurrentItem(0, true)
                        fragment.pageAdapter.refreshFragments()
                        fragment.onPageShown()
                    }
                }
            }
            3 -> {
                val fragment = target as FeedListFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data?.extras
                    if (extras != null) {
                        val videoData = (if (Build.VERSION.SDK_INT >= 33) {
                            VideoDataCompat.getVideoData(extras) as Parcelable?
                        } else {
                            extras.getParcelable<Parcelable>("VIDEO_DATA")
                        }) as VideoPlayerActivity.VideoData?
                        if (videoData != null) {
                            // Other layout managers skip playback restoration.
                            val manager = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager
                            if (manager != null) {
                                val first = manager.findFirstVisibleItemPosition()
                                val last = manager.findLastVisibleItemPosition()
                                // Restore playback state on every visible video item
                                for (position in first..last) {
                                    val holder = fragment.binding.recyclerView.findViewHolderForLayoutPosition(position)
                                    if (holder is VideoFeedAdapter.VideoViewHolder) {
                                        // getOrNull keeps a position past the end of the current
                                        // list from throwing.
                                        val item = fragment.feedAdapter.currentList.getOrNull(position)
                                        // Holder and list item must both be video types; a
                                        // mismatch is skipped.
                                        if (item is VideoFeedAdapter.AdapterFeed) {
                                            holder.restorePlayback(
                                                videoData.videoId,
                                                item.videoFeed,
                                                videoData.position,
                                                videoData.isMuted
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                val activity = target as PostFeedActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null message means the input was left empty (see onMenuItemClick).
                    activity.presenter.updateMessageToWinner(result.data?.getStringExtra("KEY_NEW_MESSAGE"))
                }
            }
            13 -> {
                val fragment = target as StudioAlbumFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.refreshAlbum()
                    // The empty bundle is enough: the request key alone tells the parent the album
                    // changed.
                    fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_IS_ALBUM_UPDATED", Bundle())
                }
            }
            14 -> {
                val fragment = target as StudioMusicFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.loadSongs()
                }
            }
            else -> {
                val picker = target as ImagePicker
                // A returned URI is required. With a cropper set, the URI goes to cropping and
                // onPicked is not called here.
                if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                    val cropper = picker.cropper
                    if (cropper != null) {
                        cropper.crop(result.data?.data!!, picker.aspectRatioX, picker.aspectRatioY)
                        return
                    }
                    picker.callback.onPicked(result.data?.data!!)
                    return
                }
                // Any non-OK result or missing URI is reported as a user cancel.
                LogDispatcher.d("ImagePicker", "pick picture from gallery failed, because user cancel it.", null)
                picker.callback.onFailed("pick picture from gallery failed, because user cancel it.")
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as EditArtistProfileFragment
        when (requestKey) {
            "REQUEST_KEY_DATE_DISPLAY_MODE_ORDINAL" -> {
                // -1 marks a missing value. Any other ordinal must be in range of
                // DateDisplayMode.entries, or the lookup throws.
                val ordinal = bundle.getInt("ARGS_SHOW_FORMATION_DATE_TYPE_RESULT", -1)
                if (ordinal != -1) {
                    fragment.presenter.setCategory(DateDisplayMode.entries[ordinal])
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as MessageToWinnerActivity
        val text = activity.binding.messageInput.text.toString()
        // Empty input is sent as null rather than "".
        val message = if (text.length != 0) text else null
        val intent = Intent().apply {
            putExtra("KEY_NEW_MESSAGE", message)
        }
        // Result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return true
    }
}
