/*
 * Handles dialog buttons, with kind choosing the action. Kind 0 asks the venue fragment's
 * presenter to delete the comment. Kind 1 opens the song owner's page in the hybrid web view,
 * launched from the home activity. Any other kind starts the login screen with the given login
 * method. The dialog and the button index are not used.
 */
package app.common.callback

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

internal class DialogActionListener(
    private val owner: Any,
    private val payload: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (owner as VenueActivityFragment).presenter.showDeleteComment(payload as Comment)
            1 -> {
                // For this kind the roles are swapped: owner is the song and payload is the
                // activity.
                val song = owner as Song
                val activity = payload as HomeActivity
                // Nothing opens if the song has no user or the user has no username.
                song.user?.username?.let { username ->
                    Intent(activity, HybridWebViewActivity::class.java).apply {
                        // The username becomes the last path segment of the page's initial URL.
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://www.musicplatform.example/lorderio/$username/"
                        )
                    }.also(activity::startActivity)
                }
            }
            else -> {
                val fragment = owner as Fragment
                val method = payload as String
                Intent(fragment.context, LoginActivity::class.java).apply {
                    // The method string is passed unchanged for the login screen to read under
                    // this key.
                    putExtra("BUNDLE_KEY_LOGIN_METHOD", method)
                }.also(fragment::startActivity)
            }
        }
    }
}
