/*
 * One object serves four callback interfaces for different screens, and its target is cast
 * differently for each. Refresh loads more venue items for kind 0 and refreshes a profile feed
 * otherwise. Activity results reload library playlists, fragment results add a newly created
 * invitation link, and the toolbar menu opens the user edit screen. Only refresh depends on kind;
 * the other callbacks go by target type or request key.
 */
package app.common.callback

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import app.callback.RefreshListener
import app.feature.song.BundleArgs
import app.studio.fans.InvitationLinkListFragment
import app.ui.actions.LibraryFragment
import app.userprofile2.PersonalProfileFragment
import app.lorderio.merch.ProfileFeedFragment
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity

internal class MultiResultListener(
    private val target: Any,
    private val kind: Int,
) : RefreshListener, ActivityResultCallback<ActivityResult>, FragmentResultListener, Toolbar.OnMenuItemClickListener {

    override fun refresh() {
        when (kind) {
            // Kind 0 appends the next page instead of reloading from the start.
            0 -> (target as VenueActivityFragment).presenter.loadMore()
            else -> (target as ProfileFeedFragment).presenter.showRefreshed()
        }
    }

    /**
     * Every kind reloads the library's playlists from their first page, and only on RESULT_OK (a
     * playlist was created).
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                val fragment = target as LibraryFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.reloadPlaylists()
                }
            }
        }
    }

    /**
     * The result is matched by request key; unknown keys are ignored, and both branches evaluate
     * to Unit.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = when (requestKey) {
        "REQUEST_KEY_CREATE_INVITE_LINK" -> {
            val fragment = target as InvitationLinkListFragment
            // From Android 13 the typed lookup through BundleArgs is used, and older versions fall
            // back to the deprecated untyped getParcelable under the same bundle.
            val inviteLinks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleArgs.getInviteLinksArg(result) as InvitationLinks?
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<InvitationLinks>("KEY_NEW_INVITE_LINK")
            }
            // If no link is found, nothing is added.
            inviteLinks?.let { fragment.presenter.addInvitationLink(it) }
            Unit
        }
        else -> Unit
    }

    /**
     * Every menu item, including a null one, opens the same edit screen, and the click is reported
     * as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val fragment = target as PersonalProfileFragment
        fragment.profileEditLauncher.launch(Intent(fragment.baseActivity, UserEditActivity::class.java))
        return true
    }
}
