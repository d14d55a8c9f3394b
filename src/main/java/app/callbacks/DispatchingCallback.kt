package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.MetadataRetriever
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.core.AlbumRepository
import app.feed.FunctionAdapter
import app.history.HistoryFragment
import app.members.MembersFragment
import app.paging.OnMoreListener
import app.playlist.PlaylistFragment
import app.post.PostDetailFragment
import app.presenter2.ResponseMapper
import app.songs.SongListFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import app.util.setGone
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.middleware.GsonTransformerFactory
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import io.reactivex.Single
import okio.BufferedSource

/** Shared callback that forwards to [owner]; [type] selects which handler runs. */
class DispatchingCallback(
    val owner: Any,
    val type: Int
) : ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener,
    Fetcher<BufferedSource, String>,
    ListenerSet.Event<Any>,
    MetadataRetriever.MetadataRetrieverInternal.OnPreparedListener,
    RefreshListener,
    OnMoreListener {

    /** Type 7: the StudioMusicFragment's album list asks for its next page. */
    override fun onLoadMore() {
        (owner as StudioMusicFragment).presenter.loadMoreAlbums()
    }

    /**
     * Type 7 retries the HistoryFragment presenter and 9 the MembersFragment one; every other type
     * expects a PlaylistFragment owner. If the owner's class does not match its type, the cast
     * throws ClassCastException.
     */
    override fun refresh() {
        when (type) {
            7 -> {
                val fragment = owner as HistoryFragment
                fragment.presenter().retry()
            }
            9 -> {
                val fragment = owner as MembersFragment
                fragment.presenter.retry()
            }
            else -> {
                val fragment = owner as PlaylistFragment
                fragment.presenter().retry()
            }
        }
    }

    /**
     * Used only when owner is an AlbumRepository; the type code is not read here.
     */
    override fun fetch(albumId: String): Single<BufferedSource> {
        val repository = owner as AlbumRepository
        val album = repository.apiClient.endpoint.getAlbum(albumId)
        val mapper = ResponseMapper(19)
        // The album response is mapped, then written back out as a stream with repository.gson,
        // because this Fetcher must emit a BufferedSource for the given album id.
        return album.flatMap(FunctionAdapter(11, mapper))
            .compose(GsonTransformerFactory.createObjectToSourceTransformer(repository.gson))
    }

    /**
     * Type 4 expects a SimpleBasePlayer.State owner and a Player.Listener; every other type
     * expects an AnalyticsListener.EventTime owner and an AnalyticsListener.
     */
    override fun invoke(listener: Any) {
        when (type) {
            4 -> SimpleBasePlayer.b(owner as SimpleBasePlayer.State, listener as Player.Listener)
            else -> DefaultAnalyticsCollector.j0(owner as AnalyticsListener.EventTime, listener as AnalyticsListener)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val fragment = owner as UserEditFragment
                // -1 is Activity.RESULT_OK; a cancelled or failed result leaves the current
                // setting unchanged.
                if (result.resultCode == -1) {
                    val mode = result.data?.getIntExtra("GENDER_DISPLAY_MODE_RESULT", -1)
                    // -1 means no mode was picked
                    if (mode == null || mode != -1) {
                        // Only the HIDE ordinal hides the gender; any other returned ordinal sets
                        // it shown.
                        val hidden = mode == EditGenderDisplayModeActivity.GenderDisplayMode.HIDE.ordinal
                        fragment.presenter().setGenderHidden(hidden)
                    }
                }
            }
            else -> {
                val fragment = owner as PostDetailFragment
                if (result.resultCode == -1) {
                    val data = result.data
                    // A missing intent or a missing flag counts as not tapped, so nothing is
                    // shared.
                    if (data != null && data.getBooleanExtra("SHARE_TAPPED", false)) {
                        fragment.detailPresenter().onShareTapped(fragment.shareTarget())
                    }
                }
            }
        }
    }

    override fun onPrepared(trackGroups: TrackGroupArray, timeline: Timeline) {
        MetadataRetriever.c(owner as MetadataRetriever, trackGroups, timeline)
    }

    override fun onRefresh() {
        when (type) {
            1 -> {
                val fragment = owner as StudioHomeFragment
                // The spinner stops at once, and the empty, list and retry views are hidden before
                // reload, so no stale state shows while the new data loads.
                fragment.binding().listLayout.swipeRefreshLayout.isRefreshing = false
                val recyclerviewEmpty = fragment.binding().listLayout.recyclerviewEmpty
                recyclerviewEmpty.setGone()
                val recyclerview = fragment.binding().listLayout.recyclerview
                recyclerview.setGone()
                val recyclerviewRetry = fragment.binding().listLayout.recyclerviewRetry
                recyclerviewRetry.setGone()
                fragment.presenter().reload()
            }
            else -> {
                val fragment = owner as SongListFragment
                // Only the list is hidden here; the presenter's refresh brings it back.
                fragment.binding().listLayout.swipeRefreshLayout.isRefreshing = false
                val recyclerview = fragment.binding().listLayout.recyclerview
                recyclerview.setGone()
                fragment.presenter().refresh()
            }
        }
    }
}
