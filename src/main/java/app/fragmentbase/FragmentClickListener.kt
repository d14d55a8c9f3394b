/*
 * Click handler that adds a new CriticReviewsFragment as a child of the given DiscoverFragment
 * each time the view is clicked.
 */
package app.fragmentbase

import android.view.View
import app.account.ui.CriticReviewsFragment
import app.util.addChildFragment

/**
 * Every kind opens critic reviews.
 */
internal class FragmentClickListener(val view: DiscoverFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> view.addChildFragment(CriticReviewsFragment())
        }
    }
}
