package app.ui.listeners

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.callbacks.UserEditFragment
import app.callbacks.getVideoDataArgument
import app.clap.ui.ClapCollectionFragment
import app.comments.ui.BaseCommentFragment
import app.lorderio.SongDetailFragment
import app.studio2.StudioMusicFragment
import app.ui.SongReviewFragment
import app.ralnovex.VenueActivitySearchFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.fragments.feed.BaseFeedFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

/**
 * One object stands in for several single-method callbacks. Callbacks with several branches use
 * mode to choose the owner type. The others ignore mode and cast owner directly.
 */
class CallbackDispatcher constructor(
  private val owner: Any,
  private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener,
  FragmentResultListener,
  ActivityResultCallback<Any>,
  RefreshListener,
  PopupMenu.OnMenuItemClickListener,
  TabLayoutMediator.TabConfigurationStrategy {
  override fun onRefresh() {
    // Every mode other than 0 and 2 expects a ClapCollectionFragment owner.
    when (mode) {
      0 -> {
        val fragment = owner as MutedUserListFragment
        // Further pulls on the blank view are disabled and its spinner is stopped before the
        // reload is requested.
        fragment.binding.refreshList.blankRefresh.isEnabled = false
        fragment.binding.refreshList.blankRefresh.isRefreshing = false
        fragment.presenter.reload()
      }
      2 -> {
        val fragment = owner as SongReviewFragment
        // The pull spinner is cleared right away, so the reload runs without it.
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
      1 -> {
        with(owner as UserEditFragment) {
          // Only this request key is acted on. Results under any other key are ignored.
          when (requestKey) {
            "REQUEST_KEY_EDIT_LOCATION_VISIBILITY" -> {
              // If the key is missing from the bundle, getBoolean returns false, so location is
              // treated as not hidden.
              presenter.setLocationHidden(result.getBoolean("KEY_HIDE_LOCATION"))
            }
          }
        }
      }
      else -> {
        with(owner as StudioMusicFragment) {
          when (requestKey) {
            "REQUEST_KEY_UPDATE_MUSIC_DATA" -> {
              presenter.updateRefreshMusicLiveData()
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
    // The owner must be an Array<String> with at least one entry per tab. A position past its end
    // throws ArrayIndexOutOfBoundsException.
    tab.text = (owner as Array<String>)[position]
  }

  override fun onMenuItemClick(menuItem: MenuItem): Boolean {
    with(owner as SongDetailFragment) {
      when (menuItem.itemId) {
        R.id.song_detail_btn_share -> detailPresenter.share()
        R.id.song_detail_btn_report -> detailPresenter.report()
      }

      // Returns false for every item, including share and report, so the click is never reported
      // as consumed.
      return false
    }
  }

  override fun onActivityResult(result: Any) {
    val activityResult = result as ActivityResult
    when (mode) {
      3 -> {
        with(owner as VenueActivitySearchFragment) {
          presenter.reload()
        }
      }
      else -> {
        with(owner as BaseFeedFragment) {
          when {
            // Results other than RESULT_OK are ignored.
            activityResult.resultCode == Activity.RESULT_OK -> {
              // On API 33 and above the typed getter is used. Older versions fall back to the
              // deprecated untyped getParcelable with key VIDEO_DATA.
              fun Bundle.getVideoDataCompat(): VideoPlayerActivity.VideoData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getVideoDataArgument() as VideoPlayerActivity.VideoData?
              } else {
                @Suppress("DEPRECATION")
                getParcelable("VIDEO_DATA")
              }

              // If the intent, its extras or the video data is missing, the presenter is left
              // unchanged.
              activityResult.data?.extras?.getVideoDataCompat()?.let {
                presenter.updateVideoData(it)
              }
            }
          }
        }
      }
    }
  }
}
