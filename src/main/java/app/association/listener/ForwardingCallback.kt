/*
 * One class implements eight callback interfaces, so a single type can act as refresh listener,
 * activity-result callback, fragment-result listener, value supplier, Rx single source, zip
 * combiner or popup-menu listener. Each method casts target to the one type it expects, so an
 * instance only works when the callback it is registered as matches its target; otherwise a
 * ClassCastException is thrown at call time. Only refresh and onActivityResult look at kind. Apart
 * from subscribe, which stores a location listener on the target, no state is kept beyond the two
 * constructor values.
 */
package app.association.listener

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Parcelable
import android.view.MenuItem
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import app.account.ui.BaseTimelineFeedFragment
import app.account.ui.NewReleasesPlaylistFragment
import app.callback.RefreshListener
import app.callbacks.MediaIntentExtras
import app.core.RegionFilter
import app.studio2.StudioMusicFragment
import app.support.GeocodingLocationListener
import app.support.LocationAreaFinder
import feed.adapter.VideoFeedAdapter

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class ForwardingCallback(private val target: Any, private val kind: Int) :
    RefreshListener,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult>,
    PopupMenu.OnMenuItemClickListener,
    Supplier<Any>,
    FragmentResultListener,
    SingleOnSubscribe<Any>,
    BiFunction<Any, Any, List<*>> {

    /**
     * Kind 0 picks the target type; any other kind casts target to FeedListFragment, so a
     * mismatched target throws ClassCastException.
     */
    override fun refresh() {
        // For example, kind 3 falls to the else branch, so a kind-3 instance used here needs a
        // FeedListFragment target.
        when (kind) {
            0 -> (target as AssociationActivity).presenter.refresh()
            else -> (target as FeedListFragment).presenter.refreshFeeds()
        }
    }

    /**
     * Ignores kind; a swipe on any owner other than a NewReleasesPlaylistFragment throws.
     */
    override fun onRefresh() {
        (target as NewReleasesPlaylistFragment).presenter.onRefresh()
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only kind 3 reads video data; other kinds ignore the result.
        when (kind) {
            3 -> {
                // A cancelled or failed result leaves every visible row unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing data or extras give null and nothing is updated; the cast to
                    // VideoPlayerData throws if the parcel has another type.
                    val videoData = result.data?.extras?.let { extra ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 33 and up read through the typed helper; older releases read the
                            // VIDEO_DATA key with the deprecated getParcelable.
                            MediaIntentExtras.getVideoDataArgument(extra) as Parcelable?
                        } else {
                            @Suppress("DEPRECATION")
                            extra.getParcelable<Parcelable>("VIDEO_DATA")
                        }
                    } as VideoPlayerActivity.VideoPlayerData?
                    if (videoData != null) {
                        // This cast only runs once video data has arrived.
                        val self = target as BaseTimelineFeedFragment
                        (self.binding.recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                            // Only on-screen rows are touched; getOrNull below keeps an
                            // out-of-range index, such as -1 when nothing is visible, from
                            // throwing.
                            for (i in findFirstVisibleItemPosition()..findLastVisibleItemPosition()) {
                                // Each visible video row is updated in place with the returned
                                // feed, playback second and playing flag, together with that row's
                                // own content from the adapter list; other view holder types are
                                // skipped.
                                self.binding.recyclerView.findViewHolderForLayoutPosition(i)?.let { viewHolder ->
                                    if (viewHolder is VideoFeedAdapter.VideoViewHolder) {
                                        (self.createAdapter().currentList.getOrNull(i) as? VideoFeedAdapter.AdapterFeed)?.let { feedData ->
                                            viewHolder.updateFeed(
                                                videoData.feed,
                                                feedData.content,
                                                videoData.currentSecond,
                                                videoData.isPlaying
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun get(): Any {
        // Ignores kind; supplies the device-scaled minimum fling velocity, boxed as Any.
        return (target as ViewConfiguration).scaledMinimumFlingVelocity
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The cast runs before the key is checked, so even an ignored key throws if the target is
        // not a StudioMusicFragment.
        val self = target as StudioMusicFragment
        // An album page's change (a rename, its songs, a deletion) reloads the albums and songs;
        // other request keys are ignored.
        when (requestKey) {
            "REQUEST_KEY_IS_ALBUM_UPDATED" -> self.presenter.reloadAll()
        }
    }

    // Listens on a background looper, preferring the network provider over GPS.
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val self = target as LocationAreaFinder
        // The new listener replaces any earlier one stored on the target and receives the emitter,
        // cast unchecked so that it emits RegionFilter.
        self.locationListener = GeocodingLocationListener(self, emitter as SingleEmitter<RegionFilter>)
        val locationManager = self.locationManager
        // Provider states are read once, at subscribe time. If neither provider is enabled, no
        // updates are requested and nothing is registered to feed the Single.
        val netWorkEnable = locationManager.isProviderEnabled("network")
        val gpsEnable = locationManager.isProviderEnabled("gps")
        // Each subscription gets a fresh thread, so location callbacks run off the main thread;
        // disposing the Single quits its looper safely.
        val handlerThread = HandlerThread("location")
        handlerThread.start()
        emitter.setCancellable { handlerThread.quitSafely() }
        if (netWorkEnable) {
            self.locationListener?.apply {
                locationManager.removeUpdates(this)
                // A minimum time of 0 ms and a minimum distance of 0 m request every fix the
                // provider produces.
                locationManager.requestLocationUpdates(
                    "network", 0L, 0f, this, handlerThread.looper
                )
            }

        } else if (gpsEnable) {
            self.locationListener?.apply {
                locationManager.removeUpdates(this)
                locationManager.requestLocationUpdates(
                    "gps", 0L, 0f, this, handlerThread.looper
                )
            }

        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): List<*> {
        // The cast checks only that target is a two-argument function; its argument and result
        // types are not checked.
        return (target as Function2<Any, Any, List<*>>).invoke(t1, t2)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // No kind handles menu items; returns false for every item.
        return false
    }
}
