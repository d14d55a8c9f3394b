package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.account.ui.AlbumEditorFragment
import app.account.ui.FormationDateDisplayFragment
import app.adapter.SongListAdapter2
import app.adapter.UserListAdapter
import app.callbacks.DeleteAccountFailFragment
import app.callbacks.EmailVerificationFragment
import app.callbacks.CallbackDispatcher as MenuClickDispatcher
import app.callbacks.UserEditFragment
import app.common.callback.VenueActivityFragment
import app.lorderio.SongDetailFragment
import app.hilt.fragment.RadioModeSettingFragment
import adapter.merchandise.MerchandiseHeaderAdapter
import nightmode.NightModeFragment
import app.phoneverify2.PhoneVerifyFragment
import app.player4.PlayerControlPanelFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import app.support.AppHelper
import app.ui.actions.LibraryFragment
import app.ui.settings.PushNotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.util.hideKeyboard
import app.util.setInvisible
import app.util.setVisible
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/** Shared click listener; [action] selects which handler of [target] runs. */
class ClickDispatcher(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    /**
     * Each action value is tied to one target type. A mismatched pair throws ClassCastException
     * only when the view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as ChooserDialogFragment).presenter.onCancel()
            1 -> (target as BaseListFragment).baseActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://help.app.example/portal/kb"))
            )
            2 -> {
                val fragment = target as DeleteAccountFailFragment
                val intent = Intent(fragment.baseActivity, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", DeleteAccountFailFragment.SUPPORT_URL)
                fragment.startActivity(intent)
            }
            3 -> {
                val fragment = target as UserEditFragment
                val intent = Intent(fragment.baseActivity, EditUserGenderActivity::class.java)
                // The current gender is passed so the editor opens on it. The edited value comes
                // back through editGenderLauncher.
                intent.putExtra("EDIT_GENDER", fragment.presenter.currentGender())
                fragment.editGenderLauncher.launch(intent)
            }
            4 -> {
                val fragment = target as EmailVerificationFragment
                fragment.startActivity(Intent(fragment.baseActivity, MailBindingActivity::class.java))
            }
            5 -> {
                val fragment = target as NightModeFragment
                // The switch's checked state is read when the click is handled and passed on as
                // the new setting.
                fragment.presenter.setNightMode(fragment.binding.nightModeSwitch.switchBtn.isChecked)
            }
            6 -> {
                val fragment = target as PushNotificationSettingFragment
                fragment.presenter.setPushEnabled(fragment.binding.pushSwitch.switchBtn.isChecked)
            }
            7 -> (target as ManageAlbumSongsActivity).presenter.onDeleteClicked()
            8 -> {
                val fragment = target as RadioModeSettingFragment
                fragment.presenter.setRadioMode(fragment.binding.switchView.switchBtn.isChecked)
            }
            9 -> (target as ClapCardActivity).onDismissClick()
            10 -> (target as VenueActivityFragment).dismissTimetableTooltip()
            11 -> (target as AlbumEditorFragment).presenter.onSave()
            12 -> (target as FormationDateDisplayFragment).onBackClick()
            13 -> {
                val activity = target as EditSongLyricsActivity
                // The keyboard is hidden before the presenter acts on the confirm.
                activity.binding.header.editText.hideKeyboard()
                activity.presenter.saveLyrics()
            }
            14 -> (target as SongDetailFragment).presenter.setIntroDismissed(true)
            // Delegates to the static helper, passing the clicked view along.
            16 -> {
                val activity = target as CreatePlaylistActivity
                // Only a zero-length name is rejected with a toast. Whitespace-only text passes
                // this check and is sent on.
                if (activity.binding.content.nameInput.input.text.toString().length == 0) {
                    AppHelper.showToast(activity, activity.getString(2131887270), false)
                } else {
                    val presenter = activity.presenter
                    // The name is read again from the input, so the value sent matches what was
                    // checked.
                    val name = activity.binding.content.nameInput.input.text.toString()
                    presenter.createPlaylist(name, activity.binding.content.privacySwitch.switchBtn.isChecked)
                }
            }
            17 -> (target as StudioHomeFragment).openHybridWebView("https://guide.app.example/fans/")
            18 -> (target as ShareActivity).finish()
            19 -> (target as CoverCardActivity).finish()
            20 -> {
                val fragment = target as StudioMusicFragment
                val menu = PopupMenu(view.context, view, 8388613)
                menu.inflate(2131623954)
                // Item clicks from this menu go through MenuClickDispatcher with action 11.
                menu.setOnMenuItemClickListener(MenuClickDispatcher(fragment, 11))
                menu.show()
            }
            21 -> (target as StudioSongFragment).presenter.onSendClicked()
            22 -> (target as SongsFilterActivity).finish()
            23 -> {
                val fragment = target as LibraryFragment
                fragment.startActivity(Intent(fragment.baseActivity, StudioActivity::class.java))
            }
            24 -> {
                val checkBox = (target as SongListAdapter2.SongViewHolder).binding.checkBox
                // A row click flips the checkbox, so the whole row acts as its toggle.
                checkBox.isChecked = !checkBox.isChecked
            }
            25 -> {
                val item = target as UserListAdapter.UserItem
                item.onClick(item.user)
            }
            26 -> {
                val fragment = target as PhoneVerifyFragment
                view.hideKeyboard()
                fragment.onNextClicked()
            }
            27 -> (target as PlayerControlPanelFragment).presenter.onFaqClicked()
            28 -> {
                val fragment = target as UserProfileFragment
                val playableSection = fragment.binding.playableSection
                val progressBar = playableSection.content.playableProgressBar
                // The progress bar is shown and retry hidden before the reload starts.
                // setInvisible keeps retry's layout space.
                progressBar.setVisible()
                val retry = playableSection.content.playableRetry
                retry.setInvisible()
                fragment.presenter.reloadPlayableItems()
            }
            else -> (target as MerchandiseHeaderAdapter.MerchandiseHeaderViewHolder).onPurchaseHistoryClick()
        }
    }
}
