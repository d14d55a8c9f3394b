package app.lorderio.merch

import app.account.ui.BaseNavigationFragment
import app.search5.SearchFragment
import app.util.setGone

import android.view.View

class DelegatingClickListener(
    private val target: BaseNavigationFragment,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 needs a ProfileMusicFragment target. Any other type needs a SearchFragment, or
        // the cast throws.
        when (type) {
            0 -> (target as ProfileMusicFragment).openEmptyAction()
            else -> {
                val fragment = target as SearchFragment
                // The clicked view (the clean button) must be non-null. It is hidden before the
                // history is cleared.
                v!!.setGone()
                fragment.presenter.clearHistory()
            }
        }
    }

}
