package app.ui.listeners

import android.app.Activity
import android.view.View
import app.account.ui.AddArtistDialogFragment
import app.account.ui.MemberEditFragment
import app.account.ui.SearchArtistsDialog
import app.adapter.SongListAdapter3
import app.callbacks.DeleteAccountReasonFragment
import app.featuring.FeaturingUser
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import app.studio.StudioHomeFragment
import app.studio.fans.CreateFansInvitationFragment
import app.support.AppHelper
import app.ui.actions.LibraryFragment
import app.ui.settings.PushNotificationSettingFragment
import app.userlist.UserRecommendFragment
import app.util.SongFilter
import app.util.setGone
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity

/** Click listener shared by several screens; [clickType] selects the action run on [target]. */
class ViewClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * target is cast according to clickType, so a mismatched pair throws ClassCastException only
     * when clicked, not at construction. Any clickType outside 0 to 12 falls to the else branch
     * and is treated as PlayerControlPanelFragment.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> (target as SettingFragment).presenter.navigateToLicense()
            1 -> {
                val fragment = target as DeleteAccountReasonFragment
                // The tapped view is hidden before submitting, so it cannot be tapped for a second
                // submit. A null view throws here.
                view!!.setGone()
                fragment.presenter.submitReason()
            }
            2 -> {
                val fragment = target as PushNotificationSettingFragment
                fragment.presenter.setPushNotificationEnabled(fragment.binding.pushNotificationItem.switchBtn.isChecked)
            }
            3 -> (target as ClapAgreementActivity).presenter.updateAgreement(false, false)
            4 -> {
                val fragment = target as AddArtistDialogFragment
                val name = fragment.searchEditText.text.toString()
                // an artist typed by hand may only be added once
                val isDuplicate = fragment.featuringUsers
                        .filterIsInstance<FeaturingUser.Custom>()
                        .any { it.name == name }
                // The match is exact and case-sensitive, and only against hand-typed entries. On a
                // duplicate, the dialog stays open and nothing is added.
                if (isDuplicate) {
                    AppHelper.showToast(fragment.requireContext(), fragment.getString(2131886469), false)
                    return
                }
                // With no listener, the dialog still closes and the name is dropped.
                fragment.listener?.onArtistAdded(name)
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as MemberEditFragment
                val dialog = SearchArtistsDialog()
                dialog.listener = fragment
                dialog.show(fragment.childFragmentManager, dialog.toString())
            }
            6 -> {
                val activity = target as EditSongGenreActivity
                // If no chip id matches a genre, genre is null and both extras would be null.
                val genre = activity.genres.firstOrNull {
                    it.id == activity.binding.genreLayout.genreSelector.group.checkedChipId
                }
                val genreName = genre?.genre
                val genreId = genre?.id
                // The result is RESULT_OK either way; extras are sent only on a change. For
                // example, current id 3 with selection 5 sends extras, while selection 3 returns
                // OK with no data.
                if (activity.currentGenreId != genreId) {
                    activity.intent.putExtra("EDIT_SONG_GENRE", genreName)
                    activity.intent.putExtra("EDIT_SONG_GENRE_ID", genreId)
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
            7 -> (target as DiscoverFragment).presenter.navigateUserRecommend()
            8 -> (target as CreateFansInvitationFragment).presenter.createInvitation()
            9 -> (target as StudioHomeFragment).openFilterPage(SongFilter.All)
            10 -> (target as UserRecommendFragment).closeScreen()
            11 -> (target as LibraryFragment).presenter.openSearch()
            12 -> (target as SongListAdapter3.SongItemCallback).onRemoveItem()
            else -> (target as PlayerControlPanelFragment).presenter.onControlClicked()
        }
    }
}
