/*
 * Routes activity results, swipe-to-refresh gestures and refresh requests to the screen held in
 * owner, with type choosing the branch. Each branch casts owner (and output) to the class it
 * needs, so a type paired with the wrong owner fails with a ClassCastException when the callback
 * fires. Unlike onActivityResult, onRefresh never throws: any type other than 2, 3 or 4 is handled
 * as the studio home screen.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdType
import app.callback.RefreshListener
import app.charts.ChartsFragment
import app.comments.ui.BaseCommentFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment

/** Shared callback that forwards to [owner]; [type] selects which handler runs. */
class DispatchingResultCallback(
    val owner: Any,
    val type: Int
) : ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    RefreshListener {

    /** Refreshes as a swipe does. */
    override fun refresh() = onRefresh()

    /** Types 7 and 10 expect an ActivityResult; any other type throws. */
    override fun onActivityResult(output: Any) {
        when (type) {
            7 -> {
                val result = output as ActivityResult
                val activity = owner as PostFeedActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result that carries a data URI opens the video; a missing intent
                    // or URI does nothing.
                    if (result.data?.data != null) {
                        val presenter = activity.presenter
                        val uri = result.data?.data
                        presenter.openVideo(uri!!)
                    }
                }
            }
            10 -> {
                val result = output as ActivityResult
                // StudioMusicFragment's album editor launcher passes kind 10.
                val fragment = owner as StudioMusicFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any OK result reloads the studio lists; the returned intent is not read.
                    fragment.presenter.reloadAll()
                }
            }
            else -> throw IllegalArgumentException("Unknown type $type")
        }
    }

    override fun onRefresh() {
        when (type) {
            2 -> {
                val fragment = owner as TimelineFeedFragment
                fragment.presenter.onRefresh()
            }
            3 -> {
                val fragment = owner as ChartsFragment
                // The checked chip's id is passed, so the reload follows the chip selected in
                // chipGroup; the chart ad is then placed again in chartsAds.
                fragment.presenter.loadMorePages(fragment.binding.chipGroup.getCheckedChipId())
                val chartsAds = fragment.binding.chartsAds
                fragment.adManager.placeAd(chartsAds, AdType.Charts)
            }
            4 -> {
                val fragment = owner as BaseCommentFragment
                // The refresh spinner is turned off here, before refreshComments is called.
                fragment.parentBinding.refreshLayout.isRefreshing = false
                fragment.getPresenter().refreshComments()
            }
            else -> {
                // Type 8: the studio home screen.
                val fragment = owner as StudioHomeFragment
                // As with type 4, the spinner is cleared before the presenter refresh starts.
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.presenter.refresh()
            }
        }
    }
}
