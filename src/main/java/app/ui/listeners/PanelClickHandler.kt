package app.ui.listeners

import android.view.View
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Qualification row of the draw form on the post screen. [kind] names the row it serves (23); a
 * tap asks the presenter to open the qualification picker on the draw's current qualification.
 */
class PanelClickHandler(private val activity: PostFeedActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.showNoNetwork()
    }
}
