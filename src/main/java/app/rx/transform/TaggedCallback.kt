package app.rx.transform

import android.app.Activity
import android.os.Build
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.PlayableListFragment
import app.callback.RefreshListener
import app.clap.ui.FrozenClapSongFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.songs.UserSongsFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import io.reactivex.functions.BiFunction

/**
 * One object serving many callback interfaces. type picks the branch, and target must be the class
 * that branch casts to, or a ClassCastException is thrown.
 */
class TaggedCallback(
    private val target: Any,
    private val type: Int,
) : BiFunction<Any, Any, Pair<*, *>>,
    RefreshListener,
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener,
    SimpleBasePlayer.PositionSupplier,
    Toolbar.OnMenuItemClickListener {

    /**
     * Unchecked cast: target must be a two-argument Kotlin function that returns a Pair.
     */
    override fun apply(first: Any, second: Any): Pair<*, *> =
        (target as Function2<Any, Any, Pair<*, *>>).invoke(first, second)

    override fun refresh() {
        when (type) {
            else -> (target as FrozenClapSongFragment).presenter.loadNextPage()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            2 -> {
                val fragment = target as PlayableListFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The getParcelableExtra overload that takes a class exists only from API
                        // 33. Older versions use the generic one.
                        val playlist = if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelableExtra("PLAYLIST", Playlist::class.java)
                        } else {
                            data.getParcelableExtra<Playlist>("PLAYLIST")
                        }
                        if (playlist != null) {
                            // A picked but disabled playlist is reported to the user and never
                            // reaches the presenter.
                            if (!playlist.enable) {
                                fragment.showPlaylistUnavailable()
                            } else {
                                fragment.presenter.onPlaylistPicked(playlist)
                                fragment.presenter.setPlaylistUpdated(true)
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = target as HybridWebViewActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val disableUrlInterception =
                        activity.intent.getBooleanExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", false)
                    // The explicit initial URL extra wins, then the intent's data URI. With
                    // neither, nothing is loaded.
                    val initialUrl = activity.intent.getStringExtra("BUNDLE_KEY_INITIAL_URL")
                        ?: activity.intent.data?.toString()
                    if (initialUrl != null) {
                        activity.loadInitialUrl(
                            initialUrl,
                            activity.intent.getBooleanExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", disableUrlInterception)
                        )
                    }
                } else {
                    // Any result other than OK closes the web view activity.
                    activity.finish()
                }
            }
        }
    }

    override fun onRefresh() {
        when (type) {
            3 -> {
                (target as PlayHistoryFragment).presenter.onRefresh()
            }
            else -> {
                (target as UserSongsFragment).let {
                    // Stops the swipe spinner at once, before the presenter starts refreshing.
                    it.binding.swipeRefresh.isRefreshing = false
                    it.presenter.onRefresh()
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (type) {
            else -> {
                val fragment = target as UserProfileFragment
                // view id of the toolbar menu action
                if (item.itemId == 2131364161) {
                    // Returning true marks the click as handled. Other items return false and fall
                    // through to other handlers.
                    fragment.onToolbarActionClicked()
                    true
                } else {
                    false
                }
            }
        }

    override fun get() = when (type) {
        else -> (target as Player).contentBufferedPosition
    }
}
