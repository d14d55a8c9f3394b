/*
 * When invoked, parses the stored URI string and hands it to the activity's deep-link handler.
 */
package app.home.inject

import android.net.Uri
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

class OpenUriFunction(
    val activity: HomeActivity,
    val uri: String
) : () -> Unit {
    override fun invoke() {
        activity.handleDeepLink(
            Uri.parse(uri)
        )
    }
}
