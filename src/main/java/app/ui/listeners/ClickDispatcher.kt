package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.account.ui.AlbumEditorFragment
import app.adapter.SongListAdapter2
import app.callbacks.EmailVerificationFragment
import app.callbacks.CallbackDispatcher as MenuClickDispatcher
import app.common.callback.VenueActivityFragment
import app.hilt.fragment.RadioModeSettingFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import app.ui.actions.LibraryFragment
import app.util.hideKeyboard
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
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
            1 -> (target as BaseListFragment).baseActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://help.app.example/portal/kb"))
            )
            4 -> {
                val fragment = target as EmailVerificationFragment
                fragment.startActivity(Intent(fragment.baseActivity, MailBindingActivity::class.java))
            }
            8 -> {
                val fragment = target as RadioModeSettingFragment
                fragment.presenter.setRadioMode(fragment.binding.switchView.switchBtn.isChecked)
            }
            9 -> (target as ClapCardActivity).onDismissClick()
            10 -> (target as VenueActivityFragment).dismissTimetableTooltip()
            11 -> (target as AlbumEditorFragment).presenter.onSave()
            13 -> {
                val activity = target as EditSongLyricsActivity
                // The keyboard is hidden before the presenter acts on the confirm.
                activity.binding.header.editText.hideKeyboard()
                activity.presenter.saveLyrics()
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
        }
    }
}
