/*
 * Handles the popup menu on an application's detail screen by sending each item either to the
 * presenter of StudioApplicationDetailFragment or to a new screen. The block item either asks for
 * the applicant's block status or, when isSelf is false, shows a switch dialog that declines the
 * application and can also block the applicant. The report item opens the applicant's user page in
 * HybridWebViewActivity.
 */
package app.studio.fans

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import app.account.ui.BaseDialogFragment
import app.account.ui.SwitchDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class ApplicationMenuItemListener(
    private val application: LordeRioApplication,
    private val isSelf: Boolean,
    private val fragment: StudioApplicationDetailFragment,
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Returns true for the two handled items, even when nothing is done, and false for any other
     * id so the menu can pass it on.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_options_block -> {
                if (isSelf) {
                    // With isSelf true, the block item only asks the presenter for the applicant's
                    // block status and shows no decline dialog.
                    fragment.presenter.loadBlockStatus(application.user.id)
                } else {
                    SwitchDialog.Builder(fragment.requireContext(), fragment.childFragmentManager).apply {
                        setTheme(BaseDialogFragment.Theme.BLUE)
                        setTitle(fragment.getString(R.string.studio_application_decline_title))
                        setSwitchTitle(fragment.getString(R.string.studio_application_decline_block))
                        // The switch's state is passed as rejectApplication's flag: the applicant
                        // is blocked too.
                        setPositiveButton(fragment.getString(R.string.studio_application_decline)) { isChecked ->
                                fragment.presenter.rejectApplication(application.id, isChecked)
                        }
                        // Cancelling only closes the dialog.
                        setNegativeButton { }
                        show()
                    }
                }
                return true
            }
            R.id.menu_item_options_report -> {
                // A null username skips the launch, but the item still counts as handled.
                application.user.username?.let { username ->
                    val url = "https://www.music-site.example/$username/"
                    val intent = Intent(fragment.activity, HybridWebViewActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                    intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                    fragment.startActivity(intent)
                }
                return true
            }
            else -> return false
        }
    }
}
