package app.ui.listeners

import android.view.View
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Closes the screen for index 0, otherwise opens the verified artist guide
 */
internal class FragmentClickListener(private val fragment: BaseListFragment, private val level: Int) : View.OnClickListener {

    /**
     * Level 0 closes the screen. Any other value, negatives included, opens the guide.
     * requireContext throws if the fragment is not attached.
     */
    override fun onClick(v: View) {
        when (level) {
            0 -> {
                fragment.closeScreen()
            }
            else -> // Open verified artist guide URL
                HybridWebViewActivity.UrlBuilder.start(
                    fragment.requireContext(),
                    "https://guide.musicsite.example/verifiedartist/"
                )
        }
    }
}
