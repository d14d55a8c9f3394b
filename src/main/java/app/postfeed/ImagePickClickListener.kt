/*
 * Click handler chosen by mode. Mode 0 calls the presenter's hideLoading, and any other value
 * opens the image picker.
 */
package app.postfeed

import android.view.View
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class ImagePickClickListener(private val activity: PostFeedActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> with(activity) {
                presenter.hideLoading()
            }
            else -> with(activity) {
                // The launcher is given a MIME type pattern, so only images are offered.
                imagePickerLauncher.launch("image/*")
            }
        }
    }
}
