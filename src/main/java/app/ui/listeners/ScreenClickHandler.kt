package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.account.ui.EditArtistProfileFragment
import app.callbacks.ClickHandler
import app.callbacks.DeleteAccountFailFragment
import app.callbacks.DeleteAccountFragment
import app.dialog.DialogClickListener
import app.studio.DismissClickListener
import app.lorderio.SongDetailFragment
import app.postfeed.AvatarClickListener
import app.postfeed.ImagePickClickListener
import app.search5.SearchFragment
import app.studio2.StudioMusicFragment
import app.player4.PlayerControlPanelFragment
import nightmode.NightModeFragment
import app.ui.settings.PushNotificationSettingFragment
import app.util.hideKeyboard
import app.util.openHybridWebView
import app.util.setGone
import app.util.setVisible
import app.view.StudioIncomeMerchandiseFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import permission2.AppSettingClickDispatcher

/**
 * Click listener shared by several screens; [action] selects which [target] is handled and how.
 */
internal class ScreenClickHandler(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each action value fixes the type that target must have. A mismatched pair throws
        // ClassCastException on click, not at construction. Any value not listed, including
        // negatives and values above 18, falls to the else branch and is cast to SearchFragment.
        when (action) {
            0 -> (target as SettingFragment).let {
                it.baseActivity.openHybridWebView("https://www.app.example/service/tos/")
            }
            1 -> (target as DeleteAccountFailFragment).let { fragment ->
                (fragment.parentFragment as? DeleteAccountFragment)?.also {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry in the child back
                    // stack before the parent closes, so no child page is left behind. If the
                    // parent is not a DeleteAccountFragment, the click does nothing.
                    it.childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    it.close()
                }
            }
            // Passes the switch's checked state as it is at click time, so the presenter receives
            // the current on/off value.
            2 -> (target as NightModeFragment).let { it.presenter.setFollowSystem(it.binding.followSystemItem.switchBtn.isChecked) }
            3 -> (target as PushNotificationSettingFragment).let { it.presenter.setMainNotificationEnabled(it.binding.mainSwitchItem.switchBtn.isChecked) }
            4 -> (target as ManageAlbumSongsActivity).let { it.presenter.save() }
            6 -> (target as EditArtistProfileFragment).let { it.presenter.submit() }
            7 -> (target as EditSongFeaturingArtistsActivity).let { it.presenter.saveFeaturingArtists() }
            8 -> (target as EditSongLyricsActivity).let {
                it.startActivity(Intent(it, HybridWebViewActivity::class.java).apply {
                    putExtra("BUNDLE_KEY_INITIAL_URL", "https://desk.zoho.com.cn/portal/sampleapp/kb/articles/\u4ec0\u4e48\u662f\u52a8\u6001\u6b4c\u8bcd")
                })
            }
            // The cast only checks that target is a no-argument function. Its return value is
            // discarded.
            9 -> (target as () -> Unit).let { it() }
            // The dialog is not cancelable, so back or an outside touch cannot dismiss it. One of
            // the three buttons must be chosen.
            10 -> (target as SongDetailFragment).let { fragment ->
                AlertDialog.Builder(fragment.baseActivity)
                    .setTitle(fragment.getResources().getString(R.string.delete_map))
                    .setMessage(fragment.getResources().getString(R.string.delete_map_desc))
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm_delete, AppSettingClickDispatcher(fragment, 1))
                    .setNeutralButton(R.string.back_to_song_list, DialogClickListener(fragment, 1))
                    .setNegativeButton(R.string.alert_cancel, DismissClickListener(1))
                    .show()
            }
            12 -> (target as CreatePlaylistActivity).let {
                // The keyboard is hidden while the view is still attached, before finish tears the
                // activity down.
                hideKeyboard(it.binding.content.playlistName)
                it.finish()
            }
            13 -> (target as LanroFenSongsActivity).let { it.presenter.updatePlaylistSongs() }
            14 -> (target as PostFeedActivity).let {
                // The presenter is told first, then the panel is shown and all its controls are
                // wired on each click.
                it.presenter.openEditPanel()
                val panel = it.binding.content.editPanel
                panel.root.setVisible()
                panel.closeButton.setOnClickListener(ToolClickHandler(it, 18))
                panel.doneButton.setOnClickListener(PanelClickHandler(it, 23))
                panel.titleInput.addTextChangedListener(it.titleWatcher)
                panel.descriptionInput.addTextChangedListener(it.descriptionWatcher)
                panel.clearButton.setOnClickListener(EntryClickHandler(it, 22))
                panel.avatarButton.setOnClickListener(AvatarClickListener(it, 0))
                panel.imagePickButton.setOnClickListener(ImagePickClickListener(it, 0))
                panel.tagButton.setOnClickListener(ClickHandler(it, 21))
                panel.previewButton.setOnClickListener(OptionClickHandler(it, 21))
                // All five option flags are turned off while the edit panel is open.
                it.setOptionsEnabled(false, false, false, false, false)
            }
            15 -> (target as StudioIncomeMerchandiseFragment).let {
                val intent = Intent(it.context, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.app.example/accounts/manage/accredited_application/")
                it.startActivity(intent)
            }
            16 -> (target as StudioMusicFragment).let { it.presenter.loadSongs() }
            17 -> (target as SongsFilterActivity).let {
                // The key is written into the activity's own launching intent, so the caller gets
                // back its original extras plus SONGS_FILTER_KEY. setResult has to come before
                // finish for the result to be delivered.
                it.intent.putExtra("SONGS_FILTER_KEY", it.key)
                it.setResult(Activity.RESULT_OK, it.intent)
                it.finish()
            }
            18 -> (target as PlayerControlPanelFragment).let {
                // Collapse is requested first, then onCollapsed is reported to the same presenter.
                it.presenter.collapse()
                it.presenter.onCollapsed()
            }
            else -> (target as SearchFragment).let {
                // The retry view is hidden before the search restarts, so it cannot be tapped
                // again while the retry runs.
                v.setGone()
                it.presenter.retrySearch()
            }
        }
    }
}
