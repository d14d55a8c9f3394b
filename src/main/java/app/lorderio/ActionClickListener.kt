package app.lorderio

import android.view.View
import app.account.ui.LikesFragment
import app.util.addChildFragment

/**
 * type 0 joins the fan club. Any other value opens LikesFragment for the presenter's current item.
 */
class ActionClickListener(private val dialogFragment: SongDetailFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> dialogFragment.detailPresenter.onJoinLordeRioClicked()
            else -> dialogFragment.addChildFragment(
            LikesFragment.newInstance(dialogFragment.detailPresenter.getItem()))
        }
    }
}
