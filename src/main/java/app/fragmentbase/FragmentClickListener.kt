package app.fragmentbase

import android.view.View
import app.account.ui.CriticReviewsFragment
import app.util.addChildFragment

/**
 * kind 0 asks the presenter for more; other kinds open critic reviews.
 */
internal class FragmentClickListener(val view: DiscoverFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> view.presenter.onMoreClicked()
            else -> view.addChildFragment(CriticReviewsFragment())
        }
    }
}
