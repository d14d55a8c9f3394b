package merchclose

import android.view.View
import app.util.setGone
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Close button of the merchandise attached to a post. [kind] names the button it serves (17: the
 * merchandise card); a tap takes the merchandise card away and gives back every attachment button
 * that the merchandise locked out.
 */
class MerchandiseCloseListener(private val activity: PostFeedActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.bottomBar.merchandiseView.setGone()
        activity.setActionButtonsVisible(three = true, four = true, five = true, six = true, seven = true)
    }
}
