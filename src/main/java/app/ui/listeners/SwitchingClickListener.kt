package app.ui.listeners

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import app.account.ResultRouter
import app.account.ui.MemberEditFragment
import app.callbacks.DeleteAccountFragment
import app.clap.ui.ClapCollectionFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.fragmentbase.DiscoverFragment
import app.language.LanguageSettingFragment
import app.postfeed.DialogCancelListener
import app.studio.StudioHomeFragment
import app.studio.fans.CreateFansInvitationFragment
import app.studio.fans.FansManagementFragment
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import app.support.AppHelper
import app.support.LoadState
import app.ui.AccreditedEntryFragment
import app.ui.EditSongFragment
import app.ui.settings.PushNotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.ralnovex.DialogCallbackListener
import app.view.MerchandiseDetailFragment
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.ui.actions.LibraryFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.clap.clapinstruction.ClapInstructionActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch

/**
 * Shared click handler for many screens. The mode picks the branch, and owner must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
class SwitchingClickListener(
    private val owner: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode outside 0..22 falls through to the else branch, which needs a
        // ProfileInsightsFragment owner.
        when (mode) {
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
            4 -> { // EditSongFragment
                val fragment = owner as EditSongFragment
                // TextUtils.isEmpty treats null and zero-length text the same, so an empty name
                // only shows a toast and is never submitted. A name made only of spaces is not
                // empty and still gets through.
                if (TextUtils.isEmpty(fragment.binding.etName.input.text)) {
                    AppHelper.showToast(fragment.baseActivity, fragment.getString(R.string.error_song_name_empty), false)
                } else {
                    fragment.presenter.submit()
                }
            }
            5 -> { // PushNotificationSettingFragment
                val fragment = owner as PushNotificationSettingFragment
                // The switch state is read when the click happens, so the presenter gets whatever
                // the switch shows at that moment.
                fragment.presenter.setPushEnabled(fragment.binding.switchPush.switchBtn.isChecked)
            }
            6 -> {
                (owner as ManageAlbumSongsActivity).presenter.save()
            }
            7 -> {
                (owner as ClapAgreementActivity).finish()
            }
            8 -> {
                (owner as ClapInstructionActivity).finish()
            }
            9 -> {
                (owner as MemberEditFragment).baseActivity.onBackPressedDispatcher.onBackPressed()
            }
            10 -> {
                val fragment = owner as ClapCollectionFragment
                // The retry view is hidden before the reload starts. While it is gone it cannot be
                // tapped, so a second reload cannot be fired from it.
                fragment.binding.faultView.setGone()
                fragment.presenter.refresh()
            }
            11 -> {
                val searchView = owner as TopNavigationSearch
                // Sets empty text rather than clearing the view, so the field stays usable for the
                // next search.
                searchView.binding.etSearch.setText("")
            }
            12 -> {
                val fragment = owner as DiscoverFragment
                // The loading state is shown before the request. That way a result reported by
                // loadCampaign comes after it and is not overwritten.
                fragment.showCampaignStatus(LoadState.PREPAREING)
                fragment.presenter.loadCampaign()
            }
            13 -> {
                (owner as LanroFenSongsActivity).onBackPressed()
            }
            14 -> {
                with(owner as CreateFansInvitationFragment) {
                    // Only the first option's checked state is passed, so false stands for any
                    // other choice.
                    presenter.setTypeSelected(binding.rbType1Selected.isChecked)
                }
            }
            15 -> {
                (owner as FansManagementFragment).closeScreen()
            }
            16 -> {
                with(owner as PostFeedActivity) {
                    when {
                        // With unsaved changes the page stays open behind a confirmation dialog,
                        // and OK goes through DialogCallbackListener mode 2. The page closes
                        // directly only when nothing has changed.
                        presenter.hasChanges() -> {
                            val alert = AlertDialog.Builder(this)
                                .setPositiveButton(
                                    getString(R.string.action_ok),
                                    DialogCallbackListener(this, 2)
                                )
                                .setNegativeButton(R.string.action_cancel, DialogCancelListener())
                                .setTitle(getString(R.string.edit_note_discard_title))
                                .setMessage(getString(R.string.edit_note_discard_message))
                                .create()
                            alert.show()
                        }
                        else -> {
                            closePage()
                        }
                    }
                }
            }
            17 -> {
                val fragment = owner as StudioHomeFragment
                // The menu is anchored to the clicked view and aligned to its end edge.
                val popupMenu = PopupMenu(
                    v.context,
                    v,
                    Gravity.END
                )
                popupMenu.inflate(R.menu.menu_studio)
                // Menu item clicks go back to the fragment through ResultRouter mode 8. The
                // listener is attached before show.
                popupMenu.setOnMenuItemClickListener(ResultRouter(fragment, 8))
                popupMenu.show()
            }
            18 -> {
                (owner as MerchandiseDetailFragment).closeScreen()
            }
            19 -> {
                with(owner as StudioMusicFragment) {
                    presenter.loadFeatureSongs()
                }
            }
            20 -> {
                (owner as StudioSongFragment).closeScreen()
            }
            21 -> {
                with(owner as LibraryFragment) {
                    presenter.retry()
                }
            }
            22 -> {
                val fragment = owner as UserProfileFragment
                fragment.binding.songRank.songRankProgress.setVisible()
                fragment.binding.songRank.songRankProgress.setInvisible()
                fragment.presenter.loadSongRank()
            }
            else -> {
                (owner as ProfileInsightsFragment).presenter.reload()
            }
        }
    }
}
