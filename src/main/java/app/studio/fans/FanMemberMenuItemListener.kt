/*
 * Acts on the items of the per-fan popup menu. The follow item either unfollows at once or first
 * asks through a switch dialog, and the homepage item opens a URL built from the user name in
 * HybridWebViewActivity.
 */
package app.studio.fans

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import app.account.ui.BaseDialogFragment
import app.account.ui.SwitchDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class FanMemberMenuItemListener(
    private val presenterOwner: StudioFollowersFragment,
    private val userName: String,
    private val isFollow: Boolean,
    private val userId: String
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_follower -> {
                // isFollow is the state captured when the menu was built, so unfollowing needs no
                // confirmation while following goes through the dialog.
                if (isFollow) {
                    presenterOwner.presenter.unfollow(userId)
                } else {
                    SwitchDialog.Builder(
                        presenterOwner.requireContext(),
                        presenterOwner.childFragmentManager
                    )
                        .setTheme(BaseDialogFragment.Theme.BLUE)
                        .setTitle(presenterOwner.getString(R.string.notification_permission_dialog_title, userName))
                        .setSwitchTitle(presenterOwner.getString(R.string.text_follow))
                        .setPositiveButton(presenterOwner.getString(R.string.follow_button)) { isChecked ->
                            presenterOwner.presenter.follow(userId, isChecked)
                        }
                        .setNegativeButton { }
                        .show()
                }
                true
            }
            R.id.action_homepage -> {
                // userName is placed between fixed path segments with no encoding, so the name is
                // used exactly as given.
                val url = "https://www.music.example/$userName/"
                val intent = Intent(presenterOwner.activity, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                presenterOwner.startActivity(intent)
                true
            }
            else -> {
                false
            }
        }
    }
}
