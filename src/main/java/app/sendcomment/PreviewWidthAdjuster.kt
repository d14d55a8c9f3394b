package app.sendcomment

import android.view.View
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity

/**
 * Runnable that sets the content width to half of the given view's width
 */
class PreviewWidthAdjuster(private val view: View, private val activity: SendCommentActivity) : Runnable {

    override fun run() {
        val content = activity.binding.pageContent.avatarImage
        // Integer division: a 1081-pixel view gives a 540-pixel content width.
        content.layoutParams.width = view.width / 2
    }
}
