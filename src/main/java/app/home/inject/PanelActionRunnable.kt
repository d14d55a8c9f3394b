package app.home.inject

import androidx.lifecycle.ComputableLiveData
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.room.QueryInterceptorDatabase
import com.giphy.sdk.ui.views.GiphySearchBar
import com.google.firebase.installations.FirebaseInstallations
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * Each type expects one target class and fails at the cast otherwise; unlisted types, including
 * negative ones, reach the last branch.
 */
class PanelActionRunnable(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as HomeActivity).apply {
                    // Page 1 is always selected first; the panel is expanded only if it is not
                    // already, so no redundant state change is triggered.
                    binding.toolbar.content.viewPager.currentItem = 1
                    when (binding.slidingPanel.panelState) {
                        PanelState.EXPANDED -> {}
                        else -> binding.slidingPanel.panelState = PanelState.EXPANDED
                    }
                }
            }
            1 -> ComputableLiveData.b(target as ComputableLiveData<*>)
            2 -> PreloadMediaSource.d(target as PreloadMediaSource)
            3 -> QueryInterceptorDatabase.b(target as QueryInterceptorDatabase)
            5 -> GiphySearchBar.f(target as GiphySearchBar)
            else -> FirebaseInstallations.a(target as FirebaseInstallations)
        }
    }
}
