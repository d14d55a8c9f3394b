/*
 * Image-picker callback that forwards the selected Uri to the presenter's openVideo. onError
 * ignores the message it receives.
 */
package app.postfeed

import android.net.Uri
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class ImagePickCallback(private val activity: PostFeedActivity) : ImagePicker.Callback {

    override fun onImageSelected(uri: Uri) {
        with(activity) {
            presenter.openVideo(uri)
        }
    }

    override fun onError(error: String) {
    }
}
