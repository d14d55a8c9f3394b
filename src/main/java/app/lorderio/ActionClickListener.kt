package app.lorderio

import android.view.View
import app.account.ui.LikesFragment
import app.util.addChildFragment

/**
 * Opens LikesFragment for the presenter's current item, whatever the type.
 */
class ActionClickListener(private val dialogFragment: SongDetailFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            else -> dialogFragment.addChildFragment(
            LikesFragment.newInstance(dialogFragment.detailPresenter.getItem()))
        }
    }
}
