/*
 * Click listener that opens a guide page in HybridWebViewActivity through UrlBuilder with the
 * fragment's context, choosing the page by level.
 */
package app.ui.listeners

import android.view.View
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Open Guide Url
 */
internal class GuideClickListener(private val fragment: BaseListFragment, private val level: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (level) {
            0 -> {
                // Open Fan Guide Url
                HybridWebViewActivity.UrlBuilder.start(
                    fragment.requireContext(),
                    "https://guide.musicsite.example/fans/"
                )
            }
            else -> {
                // Every level other than 0, negative ones included, opens this second guide page.
                HybridWebViewActivity.UrlBuilder.start(
                    fragment.requireContext(),
                    "https://guide.musicsite.example/clap/"
                )
            }
        }
    }
}
