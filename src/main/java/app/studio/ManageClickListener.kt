/*
 * Click handler for the studio home screen. Action 0 starts the hybrid web view on the lorderio
 * management page. Any other action sets the swipe spinner to not refreshing and asks the
 * fragment's presenter to refresh.
 */
package app.studio

import android.view.View
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class ManageClickListener(private val fragment: StudioHomeFragment, private val action: Int) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                HybridWebViewActivity.UrlBuilder.start(
                        fragment.baseActivity,
                        "https://www.music.example/lorderio/manage/"
                )
            }
            else -> {
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.presenter.refresh()
            }
        }
    }
}
