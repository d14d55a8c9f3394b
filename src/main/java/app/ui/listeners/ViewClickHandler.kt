/*
 * Routes one click callback to a screen-specific action chosen by the integer kind fixed at
 * construction. The target is held as Any and cast to the class that kind expects, so each
 * instance serves one screen and one action. Branches variously call the screen's presenter, close
 * or go back from it, open fragments, start an in-app web view with a starting URL, or return an
 * activity result. Nothing but the two constructor values is kept between clicks.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.ui.AlbumEditorFragment
import app.account.ui.PhoneBindingFragment
import app.clap.ui.AvailableClapSongsFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.view.StudioIncomeClapFragment
import app.studio.fans.LordeRioSettingFragment
import app.studio.fans.InvitationLinkListFragment
import app.torvevo.SoldeDexFragment
import app.ui.actions.LibraryFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.disable
import app.util.setGone
import app.ralnovex.RalnoVexDiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

// Shared click listener; [kind] selects which screen [target] is and which action to run.
class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
	/**
	 * Any kind not listed falls to the else branch, so the target must match its kind or the
	 * cast throws ClassCastException.
	 */
	override fun onClick(v: View?) {
		// A null view throws in kind 0 through requireNotNull and in kind 8 through v!!, while the
		// other kinds ignore the view.
		when (kind) {
			0 -> {
				val self = target as app.ui.listeners.SettingFragment
				val ctx = requireNotNull(v).context
				// The reset does not run here, only from the positive-button listener after the
				// user confirms, and the dialog cannot be cancelled, so the user must choose a
				// button.
				AlertDialog.Builder(ctx)
					.setTitle(R.string.item_action_reset_default)
					.setPositiveButton(R.string.item_action_reset_default, ActionDialogListener(self, 0))
					.setNegativeButton(R.string.item_action_cancel, null)
					.setCancelable(false)
					.create()
					.show()
			}
			1 -> { val self = target as app.callbacks.AccountManagerFragment; self.canGoBack() }
			// The switch is disabled before the presenter is called, which then gets the opposite
			// of the switch's current checked state.
			4 -> { val self = target as app.ui.EditPlaylistFragment; disable(self.binding.switchField.switchBtn); self.presenter.setPublic(self.binding.switchField.switchBtn.isChecked.not()) }
			5 -> { val self = target as app.ui.EditSongFragment; self.presenter.save() }
			6 -> { val self = target as app.ui.VerticalCoverExplanationSheet; self.dismiss() }
			// The clicked view itself is hidden before the refresh starts.
			8 -> { val self = target as RalnoVexDiscoverFragment; setGone(v!!); self.presenter.refresh() }
			9 -> { val self = target as ClapSongActivity; self.presenter.onPreparing() }
			10 -> { val self = target as EditSongAlbumActivity; self.finish() }
			11 -> { val self = target as AlbumEditorFragment; self.presenter.setPublic(self.binding.switchInput.switchBtn.isChecked.not()) }
			12 -> { val self = target as PhoneBindingFragment; self.closeScreen() }
			14 -> { val self = target as AvailableClapSongsFragment; self.canGoBack() }
			20 -> { val self = target as LordeRioSettingFragment; self.baseActivity.addFragment(R.id.fragment_container, InvitationLinkListFragment()) }
			21 -> {
				val self = target as PostFeedActivity
				val intent = Intent(self, HybridWebViewActivity::class.java)
				intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://guide.music-app.example/tip-drawing/")
				self.startActivity(intent)
			}
			22 -> {
				val self = target as QualificationTypeSelectionActivity
				// The checked radio button id is the qualification type's ordinal
				val result = QualificationType.values().find { it.ordinal == self.binding.radioGroup.checkedRadioButtonId }
				self.setResult(android.app.Activity.RESULT_OK, Intent().apply {
					putExtra("KEY_NEW_QUALIFICATION_TYPE", result)
				})
				// The result is set before finish so that the calling activity receives it.
				self.finish()
			}
			23 -> {
				val self = target as StudioIncomeClapFragment
				val intent = Intent(self.context, HybridWebViewActivity::class.java).apply {
					putExtra("BUNDLE_KEY_INITIAL_URL", "https://guide.music-app.example/clap/")
					// Only this branch adds the interception flag, unlike kind 21, which passes
					// just the URL.
					putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
				}
				self.startActivity(intent)
			}
			24 -> { val self = target as LibraryFragment; self.addChildFragment(PlayHistoryFragment()) }
			25 -> { val self = target as SoldeDexFragment; self.cancelAndFinish() }
			26 -> {
				val self = target as feed.adapter.FeedViewHolder
				val username = self.feedItem().user?.username
				// When the feed item has no user or username, the click does nothing.
				if (username != null) { self.actions.openProfile(username) }
			}
			else -> {
				val self = target as SearchAllResultFragment
				val fragment = self.parentFragment
				val searchFragment = if (fragment is SearchFragment) fragment else null
				if (searchFragment != null) {
					// Index 3 is the pager's fourth page, counting from zero. If the parent is not
					// a SearchFragment, nothing happens.
					searchFragment.binding.pager.currentItem = 3
				}
			}
		}
	}
}
