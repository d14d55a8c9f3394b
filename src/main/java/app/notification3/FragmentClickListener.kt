package app.notification3

import android.view.View
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * The return button of the player control panel: it collapses the open player back to its mini
 * bar. [kind] only names the call site.
 */
class FragmentClickListener(
    private val fragment: PlayerControlPanelFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? HomeActivity)?.collapseSlidingPanel()
    }
}
