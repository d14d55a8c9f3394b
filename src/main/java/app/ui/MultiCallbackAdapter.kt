/*
 * Lets one object act as a refresh listener, a swipe-refresh listener, a tab configurator and an
 * activity-result callback, and forwards each event to the target it was built with. Where mode is
 * read, it decides the target's type, and a mismatched target makes the cast throw
 * ClassCastException. onRefresh and onConfigureTab ignore mode and always treat target as a
 * MyLikesFragment or as a list of tab titles.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.clap.ui.ClapCollectionFragment
import app.hilt.fragment4.MyLikesFragment
import app.studio.fans.StudioFollowersFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment

// mode selects which target and callback this instance serves
class MultiCallbackAdapter(
    val target: Any,
    val mode: Int
) : RefreshListener, SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Any?> {
    /**
     * Mode 2 loads the clap collection's next page, as its list nears the end. Every other mode
     * casts target to StudioFollowersFragment.
     */
    override fun refresh() {
        when (mode) {
            2 -> (target as ClapCollectionFragment).presenter.loadNextPage()
            else -> (target as StudioFollowersFragment).presenter.reloadMembers()
        }
    }
    override fun onRefresh() {
        (target as MyLikesFragment).presenter.clearLikedItems()
    }
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Target must be a list whose element at position is a CharSequence. For example, position
        // 1 of ["A", "B"] labels the tab "B", and an index past the end throws.
        val tabNames = target as List<*>
        tab.setText(tabNames[position] as CharSequence)
    }
    override fun onActivityResult(result: Any?) {
        // The result is cast to ActivityResult in every mode, so a null or other value throws
        // here.
        val activityResult = result as ActivityResult
        when (mode) {
            0 -> {
                val fragment = target as EditSongFragment
                // A cancelled or other result changes nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A missing data intent or a missing extra yields null, and the presenter is
                    // then not called.
                    val introduction = activityResult.data?.getStringExtra("EDIT_INTRODUCTION")
                    if (introduction != null) {
                        fragment.presenter.updateIntroduction(introduction)
                    }
                }
            }
            1 -> {
                val fragment = target as EditPlaylistFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val introduction = activityResult.data?.getStringExtra("EDIT_INTRODUCTION")
                    if (introduction != null) {
                        fragment.presenter.setIntroduction(introduction)
                    }
                }
            }
            // Mode 3 and the fallback reload on RESULT_OK without reading any returned data.
            3 -> {
                val fragment = target as HashtagFeedListFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.refresh()
                }
            }
            else -> {
                val fragment = target as HybridWebViewFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.onReloadRequested()
                }
            }
        }
    }
}
