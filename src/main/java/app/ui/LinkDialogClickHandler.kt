/*
 * Handles a dialog click that carries a link: mode 0 asks the UploadAvatarAndCoverFragment
 * presenter to retry the cover with it, and other modes open HybridWebViewActivity with the link
 * as its initial URL.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class LinkDialogClickHandler(
    val context: Any,
    val link: String,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> (context as UploadAvatarAndCoverFragment).presenter.retryCover(link)
            else -> {
                // Non-zero modes need context to be a Context, or this cast throws
                // ClassCastException.
                val activityContext = context as Context
                val intent = Intent(activityContext, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", link)
                activityContext.startActivity(intent)
            }
        }
    }
}
