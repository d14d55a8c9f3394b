/*
 * Handles clicks for many screens from one View.OnClickListener. Mode picks both the type the
 * owner is cast to and the action. Most actions leave the screen by going back, finishing,
 * dismissing or closing it. A few reload data or open a menu instead. A mode whose owner is of
 * another type throws ClassCastException on click rather than at construction.
 */
package app.ui.listeners

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.account.ResultRouter
import app.account.ui.MemberEditFragment
import app.callbacks.DeleteAccountFragment
import app.clap.ui.ClapCollectionFragment
import app.language.LanguageSettingFragment
import app.studio.StudioHomeFragment
import app.studio.fans.FansManagementFragment
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import app.ui.AccreditedEntryFragment
import app.view.MerchandiseDetailFragment
import app.util.setGone
import app.ui.actions.LibraryFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.clap.clapinstruction.ClapInstructionActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity

class SwitchingClickListener(
    private val owner: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode not listed does nothing.
        when (mode) {
            // Modes 0 to 2 all ask their own fragment type to go back through canGoBack.
            0 -> {
                (owner as MutedUserListFragment).canGoBack()
            }
            1 -> {
                (owner as DeleteAccountFragment).canGoBack()
            }
            2 -> {
                (owner as LanguageSettingFragment).canGoBack()
            }
            3 -> {
                (owner as AccreditedEntryFragment).dismiss()
            }
            7 -> {
                (owner as ClapAgreementActivity).finish()
            }
            8 -> {
                (owner as ClapInstructionActivity).finish()
            }
            // The call goes through the activity's OnBackPressedDispatcher, so enabled registered
            // back callbacks run before the default back handling.
            9 -> {
                (owner as MemberEditFragment).baseActivity.onBackPressedDispatcher.onBackPressed()
            }
            10 -> {
                val fragment = owner as ClapCollectionFragment
                // The fault view is hidden before the presenter reloads, so a retry from the error
                // screen clears it at once. The swipe path in CallbackDispatcher calls the same
                // refresh without touching it.
                fragment.binding.faultView.setGone()
                fragment.presenter.refresh()
            }
            13 -> {
                (owner as LanroFenSongsActivity).onBackPressed()
            }
            15 -> {
                (owner as FansManagementFragment).closeScreen()
            }
            17 -> {
                val fragment = owner as StudioHomeFragment
                // A new PopupMenu is built on each click and anchored to the clicked view at its
                // end edge. It is themed by that view's context.
                val popupMenu = PopupMenu(
                    v.context,
                    v,
                    Gravity.END
                )
                popupMenu.inflate(R.menu.menu_studio)
                // Menu item clicks go to a ResultRouter built with the StudioHomeFragment and its
                // own mode 8, so selections are handled there rather than here.
                popupMenu.setOnMenuItemClickListener(ResultRouter(fragment, 8))
                popupMenu.show()
            }
            18 -> {
                (owner as MerchandiseDetailFragment).closeScreen()
            }
            19 -> {
                with(owner as StudioMusicFragment) {
                    // Only the featured songs are reloaded here, unlike the full reload done for
                    // an update result in CallbackDispatcher.
                    presenter.loadFeatureSongs()
                }
            }
            20 -> {
                (owner as StudioSongFragment).closeScreen()
            }
            21 -> {
                with(owner as LibraryFragment) {
                    // The retry is delegated entirely to the presenter; the view is left as it is.
                    presenter.retry()
                }
            }
        }
    }
}
