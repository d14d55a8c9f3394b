/*
 * Routes swipe-to-refresh, fragment-result, refresh and tab-labelling callbacks to an owner held
 * as Any, casting it to the type each callback needs. Mode only matters in onRefresh. A wrong
 * owner type throws ClassCastException when the callback fires, not when the dispatcher is built.
 */
package app.ui.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.clap.ui.ClapCollectionFragment
import app.comments.ui.BaseCommentFragment
import app.studio2.StudioMusicFragment
import app.ui.SongReviewFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CallbackDispatcher constructor(
  private val owner: Any,
  private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener,
  FragmentResultListener,
  RefreshListener,
  TabLayoutMediator.TabConfigurationStrategy {
  override fun onRefresh() {
    // Every mode other than 2 expects a ClapCollectionFragment owner.
    when (mode) {
      2 -> {
        val fragment = owner as SongReviewFragment
        // The spinner is cleared before the presenter call, so the indicator stops whichever
        // branch runs.
        fragment.binding.refresh.isRefreshing = false
        fragment.presenter.showError()
      }
      else -> {
        val fragment = owner as ClapCollectionFragment
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.presenter.refresh()
      }
    }
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    when (mode) {
      else -> {
        // Every mode takes this branch, so the owner must be a StudioMusicFragment. Request keys
        // other than the update key are ignored.
        with(owner as StudioMusicFragment) {
          when (requestKey) {
            "REQUEST_KEY_UPDATE_MUSIC_DATA" -> {
              presenter.reloadAll()
            }
          }
        }
      }
    }
  }

  override fun refresh() {
    (owner as BaseCommentFragment).getPresenter().showProgress()
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // The owner must be an array of tab titles with at least position+1 entries: position 2 on a
    // two-element array throws ArrayIndexOutOfBoundsException.
    tab.text = (owner as Array<String>)[position]
  }
}
