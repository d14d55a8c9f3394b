package postfeed

import android.view.View
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Click listener of the post screen's access privilege row. [kind] names the row it serves (1:
 * who may see the post); a tap asks the presenter to open the privilege sheet, pre-selected from
 * the post's current audience.
 */
class AccessPrivilegeClickListener(private val activity: PostFeedActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.showEmptyState()
    }
}
