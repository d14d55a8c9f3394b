package app.ui.listeners

import android.view.View
import app.account.ui.AddArtistDialogFragment
import app.account.ui.MemberEditFragment
import app.account.ui.SearchArtistsDialog
import app.featuring.FeaturingUser
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import app.studio.StudioHomeFragment
import app.studio.fans.CreateFansInvitationFragment
import app.support.AppHelper
import app.ui.actions.LibraryFragment
import app.userlist.UserRecommendFragment
import app.util.SongFilter
import com.lorvinix.lorvinix.R

/** Click listener shared by several screens; [clickType] selects the action run on [target]. */
class ViewClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * target is cast according to clickType, so a mismatched pair throws ClassCastException only
     * when clicked, not at construction. Any clickType not listed does nothing.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> (target as SettingFragment).presenter.onVersionTap()
            4 -> {
                val fragment = target as AddArtistDialogFragment
                val name = fragment.searchEditText.text.toString()
                // an artist typed by hand may only be added once
                val isDuplicate = fragment.results
                        .filterIsInstance<FeaturingUser.NonSvUser>()
                        .any { it.name == name }
                // The match is exact and case-sensitive, and only against hand-typed entries. On a
                // duplicate, the dialog stays open and nothing is added.
                if (isDuplicate) {
                    AppHelper.showToast(fragment.requireContext(), fragment.getString(R.string.artist_already_added), false)
                    return
                }
                // With no listener, the dialog still closes and the name is dropped.
                fragment.listener?.onSearchArtist(name)
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as MemberEditFragment
                val dialog = SearchArtistsDialog()
                dialog.listener = fragment
                dialog.show(fragment.childFragmentManager, dialog.toString())
            }
            7 -> (target as DiscoverFragment).presenter.navigateUserRecommend()
            8 -> (target as CreateFansInvitationFragment).presenter.createInvitation()
            9 -> (target as StudioHomeFragment).openFilterPage(SongFilter.All)
            10 -> (target as UserRecommendFragment).closeScreen()
            11 -> (target as LibraryFragment).presenter.openSearch()
            13 -> (target as PlayerControlPanelFragment).presenter.onPreviousClicked()
            22 -> (target as PlayerControlPanelFragment).presenter.toggleSleepTimer()
            27 -> (target as PlayerControlPanelFragment).presenter.onPlayClicked()
        }
    }
}
