/*
 * Routes a click by clickType. A value of 0 asks the ProfileInsightsFragment presenter for more,
 * and any other value moves the parent SearchFragment's pager to page 2.
 */
package app.lorderio.merch

import android.view.View
import app.account.ui.BaseNavigationFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment

class OwnerClickListener(
    val owner: BaseNavigationFragment,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(clickType) {
            // owner must be the fragment type that clickType expects, or the cast throws.
            0 ->(owner as ProfileInsightsFragment).presenter.onMoreClicked()
            else -> (owner as SearchAllResultFragment).let { allResultsFragment ->
                ((allResultsFragment.parentFragment as? SearchFragment)?.binding?.pager?.setCurrentItem(2))
            }
        }
    }
}
