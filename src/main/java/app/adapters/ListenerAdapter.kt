/*
 * Routes callbacks from scroll views, popup menus, media players, cue parsers, activity results,
 * fragment results and refresh triggers to one owner object. Each overridden method casts owner to
 * the single type that callback needs, so an instance only serves the callbacks that match the
 * object it was built with. The flag value is read only by onFragmentResult, where it picks the
 * fragment type owner is taken to be and the one request key it acts on.
 */
package app.adapters

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import app.callback.RefreshListener
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.studio.fans.LordeRioSettingFragment
import app.studio2.StudioAlbumFragment
import app.studio2.StudioAlbumSinglesFragment
import app.songs.UserSongsFragment
import com.google.common.collect.ImmutableList
import com.lorvinix.lorvinix.R
import feed.adapter.FeedViewHolder

/**
 * owner is the target of whichever callback this instance is registered for; if it is of another
 * type, the matching cast throws ClassCastException.
 */
class ListenerAdapter(@JvmField val owner: Any, @JvmField val flag: Int) :
    NestedScrollView.OnScrollChangeListener,
    PopupMenu.OnMenuItemClickListener,
    SimpleBasePlayer.PositionSupplier,
    ActivityResultCallback<ActivityResult>,
    Consumer<CuesWithTiming>,
    FragmentResultListener,
    RefreshListener {

    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The safe cast gives null when the results fragment is not nested in a SearchFragment,
        // and then the refresh layout is left as it is.
        val searchFragment2 = (owner as SearchAllResultFragment).parentFragment as? SearchFragment
        if (searchFragment2 != null) {
            // Pull-to-refresh is only allowed while the content is scrolled to the top
            val atTop: Boolean = scrollY == 0
            searchFragment2.binding.refreshLayout.setEnabled(atTop)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: CuesWithTiming) {
        (owner as ImmutableList.Builder<CuesWithTiming>).add(value)
    }

    override fun refresh() {
        (owner as UserSongsFragment).getPresenter().onRefresh()
    }

    override fun get(): Long {
        // Reports the player's content position in milliseconds, read fresh on each call.
        return (owner as Player).getContentPosition()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // For example, flag 5 with REQUEST_KEY_UPDATE_QUESTIONNAIRE_ENABLE passes the bundle's
        // boolean to the settings fragment, and any flag other than 5 or 7 treats owner as the
        // singles fragment; a key that differs from the branch's expected key is ignored.
        when (flag) {
            5 -> {
                val fragment = owner as LordeRioSettingFragment
                if (requestKey == "REQUEST_KEY_UPDATE_QUESTIONNAIRE_ENABLE") {
                    fragment.setQuestionnaireEnabled(result.getBoolean("KEY_QUESTIONNAIRE_ENABLE"))
                }
            }

            7 -> {
                val fragment = owner as StudioAlbumFragment
                if (requestKey == "REQUEST_KEY_UPDATE_ALBUM_DATA") {
                    fragment.presenter.loadAlbum()
                }
            }

            else -> {
                val fragment = owner as StudioAlbumSinglesFragment
                if (requestKey == "REQUEST_KEY_UPDATE_SINGLE_SONG_DATA") {
                    fragment.presenter.refreshSongs()
                }
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val fm = owner as FeedViewHolder
        when (menuItem.getItemId()) {
            R.id.feedMenuReport, R.id.feedMenuReportOther -> {
                fm.listener.onReportClick(fm.getItem())
            }

            R.id.feedMenuDelete -> {
                fm.listener.onDeleteClick(fm.getItem())
            }

            R.id.feedMenuEdit -> {
                fm.listener.onEditClick(fm.getItem())
            }

            R.id.feedMenuPin -> {
                fm.listener.onPinClick(fm.getItem())
            }

            R.id.feedMenuShare -> {
                fm.listener.onShareClick(fm.getItem())
            }
        }
        // Returns false even when a branch ran; ids without a branch do nothing.
        return false
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = owner as PlayableListFragment
        // Songs reload only on RESULT_OK, so cancelled or other results leave the list unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.presenter.refreshSongs()
        }
    }
}
