package app.ui.listeners

import android.view.View
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Close icon on the draw form's image. [kind] names the icon it serves (22); a tap takes the
 * image off the draw, and the form then hides the icon.
 */
class EntryClickHandler(private val activity: PostFeedActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.showUploadProgress()
    }
}
