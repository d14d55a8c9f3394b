/*
 * Maps an integer action plus an untyped target to one click behaviour, sharing a single
 * View.OnClickListener class across several screens. On click the action picks the expected target
 * type, casts to it and calls into that screen or its presenter. Depending on the action, this
 * opens help pages, confirms a deletion, closes with or without a result, reloads a list or
 * prepares the post panel. Nothing is stored besides the pair given at construction, so the same
 * instance can serve repeated clicks.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.callbacks.ClickHandler
import app.dialog.DialogClickListener
import app.studio.DismissClickListener
import app.lorderio.SongDetailFragment
import app.postfeed.AvatarClickListener
import app.postfeed.ImagePickClickListener
import app.studio2.StudioMusicFragment
import app.player4.PlayerControlPanelFragment
import app.util.hideKeyboard
import app.util.openHybridWebView
import app.util.setVisible
import app.view.StudioIncomeMerchandiseFragment
import com.lorvinix.lorvinix.R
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
        // ClassCastException on click, not at construction. Any value not listed does nothing.
        when (action) {
            0 -> (target as SettingFragment).let {
                it.baseActivity.openHybridWebView("https://www.app.example/service/tos/")
            }
            8 -> (target as EditSongLyricsActivity).let {
                it.startActivity(Intent(it, HybridWebViewActivity::class.java).apply {
                    // Opens the help article in the hybrid web view by explicit intent, passing
                    // the address under BUNDLE_KEY_INITIAL_URL.
                    putExtra("BUNDLE_KEY_INITIAL_URL", "https://desk.zoho.com.cn/portal/sampleapp/kb/articles/\u4ec0\u4e48\u662f\u52a8\u6001\u6b4c\u8bcd")
                })
            }
            // Generic types are erased at runtime, so this cast checks only that target is a
            // zero-argument function; its return type is not verified.
            9 -> (target as () -> Unit).let { it() }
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
                // The keyboard is hidden while the name field is still attached, and then the
                // activity is finished; finish only schedules the close.
                hideKeyboard(it.binding.content.playlistName)
                it.finish()
            }
            13 -> (target as LanroFenSongsActivity).let { it.presenter.updatePlaylistSongs() }
            14 -> (target as PostFeedActivity).let {
                // Shows the confirmation, reveals the bottom panel and wires each panel view to
                // its own listener. It then passes false for all five action-button flags.
                it.presenter.showConfirmation()
                val panel = it.binding.bottomBar.includedItem
                panel.root.setVisible()
                panel.ivFeedDrawPostClose.setOnClickListener(ToolClickHandler(it, 18))
                panel.thirdSetting.setOnClickListener(PanelClickHandler(it, 23))
                // Each watcher is removed before it is added, and removing an absent watcher does
                // nothing. Repeated clicks therefore leave one instance of each watcher from this
                // code instead of stacking duplicates.
                panel.etFeedDrawPostName.removeTextChangedListener(it.drawNameWatcher)
                panel.etFeedDrawPostName.addTextChangedListener(it.drawNameWatcher)
                panel.etFeedDrawPostCount.removeTextChangedListener(it.drawCountWatcher)
                panel.etFeedDrawPostCount.addTextChangedListener(it.drawCountWatcher)
                panel.ivFeedDrawPostImageClose.setOnClickListener(EntryClickHandler(it, 22))
                panel.secondSetting.setOnClickListener(AvatarClickListener(it, 0))
                panel.firstSetting.setOnClickListener(ImagePickClickListener(it, 0))
                panel.avatarImage.setOnClickListener(ClickHandler(it, 21))
                panel.hintText.setOnClickListener(ViewClickHandler(it, 21))
                it.setActionButtonsVisible(false, false, false, false, false)
            }
            15 -> (target as StudioIncomeMerchandiseFragment).let {
                val intent = Intent(it.context, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.app.example/accounts/manage/accredited_application/")
                it.startActivity(intent)
            }
            16 -> (target as StudioMusicFragment).let { it.presenter.loadSongs() }
            17 -> (target as SongsFilterActivity).let {
                // The filter key is written into the activity's own launching intent, which is
                // then returned with RESULT_OK. setResult must come before finish for the caller
                // to receive it.
                it.intent.putExtra("SONGS_FILTER_KEY", it.key)
                it.setResult(Activity.RESULT_OK, it.intent)
                it.finish()
            }
            // run makes the fragment the receiver, so presenter and eventTracker are both read
            // from it.
            21 -> (target as PlayerControlPanelFragment).run { presenter.showShareDialog(eventTracker) }
        }
    }
}
