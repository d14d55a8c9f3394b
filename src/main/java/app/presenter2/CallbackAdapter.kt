package app.presenter2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

import app.comments.ui.ChildCommentFragment
import compat.VideoDataCompat
import dialog.VenueMenuDialog
import app.fragmentbase.DiscoverFragment
import feed.adapter.VideoFeedAdapter
import app.list.RetryListener
import app.merch.FentaNiaAdapter.FentaNiaListener
import app.userprofile2.UserProfileFragment
import app.studio2.StudioAlbumSinglesFragment
import app.util.ViewUtils
import app.common.callback.VenueActivityFragment

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.IOException

/**
 * One adapter serves many callback interfaces. Each override casts owner to the type its call site
 * needs, and kind separates call sites that share an interface. A wrong pairing throws
 * ClassCastException.
 */
class CallbackAdapter(
    private val owner: Any?,
    private val kind: Int
) : ObservableOnSubscribe<Any>, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, RetryListener, FragmentResultListener {
    override fun onRetry() {
        when (kind) {
            6 -> (owner as DiscoverFragment).presenter.retry()
            else -> (owner as StudioAlbumSinglesFragment).presenter.reload()
        }
    }


    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                val activity = owner as AssociationActivity
                // -1 is Activity.RESULT_OK. Any other result leaves the activity untouched.
                if (result.resultCode == -1) {
                    activity.setResult(-1)
                    activity.presenter.refresh()
                }
            }
            5 -> {
                val fragment = owner as ChildCommentFragment
                if (result.resultCode == -1) {
                    val extras = result.data?.extras
                    if (extras != null) {
                        // From API 33 the value is read through VideoDataCompat. Older versions
                        // use the untyped getParcelable with the "VIDEO_DATA" key.
                        val videoResult = (if (Build.VERSION.SDK_INT >= 33) {
                            VideoDataCompat.getVideoData(extras) as Parcelable?
                        } else {
                            extras.getParcelable<Parcelable>("VIDEO_DATA")
                        }) as VideoPlayerActivity.VideoResult?
                        if (videoResult != null) {
                            val manager = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager
                            if (manager != null) {
                                // Both positions are -1 when nothing is laid out. The range then
                                // holds only -1, getOrNull yields null, and nothing is restored.
                                val firstPosition = manager.findFirstVisibleItemPosition()
                                val lastPosition = manager.findLastVisibleItemPosition()
                                // Hand the returned playback state to every visible video item
                                for (position in firstPosition..lastPosition) {
                                    val holder = fragment.binding.recyclerView.findViewHolderForLayoutPosition(position)
                                    if (holder is VideoFeedAdapter.VideoViewHolder) {
                                        // The layout position is also used as the list index.
                                        // getOrNull keeps an index outside the list from throwing.
                                        val item = fragment.videoAdapter.currentList.getOrNull(position)
                                        if (item is VideoFeedAdapter.AdapterFeed) {
                                            holder.restoreState(
                                                videoResult.position,
                                                item.videoFeed,
                                                videoResult.volume,
                                                videoResult.isMuted,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = owner as LoginActivity
                if (result.resultCode == -1) {
                    // A successful result without "USER_TOKEN" does nothing.
                    val token = result.data?.getStringExtra("USER_TOKEN")
                    if (token != null) {
                        activity.presenter.loginWithToken(token)
                    }
                } else {
                    // Results that are not OK are handed on with the fixed request code 5377.
                    activity.presenter.handleActivityResult(5377, result.resultCode, result.data)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = owner as UserProfileFragment
        if (requestKey == "REQUEST_KEY_UPDATE_ASSOCIATION") {
            // The list is emptied before the refresh, so old associations are not shown while new
            // ones load.
            fragment.associateAdapter.submitList(emptyList())
            fragment.presenter.refreshAssociations(true)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = owner as VenueActivityFragment
        // Only this item is consumed. Returning false leaves every other item to the default
        // handling.
        return if (item.itemId == 2131363679) {
            val detail = fragment.venueDetail
            // If venueDetail is null the click is still consumed, but no dialog appears.
            if (detail != null) {
                VenueMenuDialog(fragment.requireContext(), detail).show()
            }
            true
        } else {
            false
        }
    }

    override fun onRefresh() {
        when (kind) {
            3 -> {
                val section = owner as FentaNiaListener
                // The spinner is stopped at once instead of waiting for the refresh to finish.
                section.binding.listLayout.swipeRefreshLayout.isRefreshing = false
                val recyclerview = section.binding.listLayout.recyclerview
                ViewUtils.resetScroll(recyclerview)
                section.presenter.refresh()
            }
            else -> {
                val activity = owner as VideoPlayerActivity
                activity.binding.content.swipeRefreshLayout.isRefreshing = false
                // On this screen, pulling to refresh closes the player.
                activity.onBackPressed()
            }
        }
    }

    @Throws(SoundFile.InvalidInputException::class, IOException::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val presenter = owner as ExportVideoPresenter
        // A sound file that is already decoded is reused. Only when none exists is mp3Path opened,
        // and then without a progress callback.
        val soundFile = presenter.soundFile
        if (soundFile == null) {
            emitter.onNext(SoundFile.open(presenter.mp3Path, null))
        } else {
            emitter.onNext(soundFile)
        }

        // Any exception from open escapes subscribe, and Observable.create delivers it as onError.
        emitter.onComplete()
    }
}
