/*
 * Turns a single View.OnClickListener class into many click behaviours by pairing an untyped
 * target with an integer action. Each click dispatches on the action, casts the target to the one
 * screen type that action expects, and then calls into that screen. Depending on the action, the
 * call closes the screen, returns a result, opens a web page, starts a reload or shows a
 * confirmation dialog. The handler keeps no state beyond the pair passed at construction, so one
 * instance can be reused for repeated clicks.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.activity2.PlayableDetailFragment
import app.clap.ui.ClapCollectionFragment
import app.common.callback.VenueActivityFragment
import app.studio.DismissClickListener
import app.studio.ManageDialogClickListener
import app.studio.StudioHomeFragment
import app.studio.fans.CreateFansInvitationFragment
import app.studio2.StudioMusicFragment
import app.userlist.UserRecommendFragment
import app.util.hideKeyboard
import app.util.openHybridWebView
import app.util.setGone
import app.util.setVisible
import app.view.StudioIncomeMerchandiseFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import app.account.ui.FormationDateDisplayFragment
import permission2.ListenerClickDispatcher

/**
 * Click listener shared by several screens; [action] selects which [target] is handled and how.
 */
internal class ActionClickHandler(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each action value fixes the type target must have, and a mismatch throws
        // ClassCastException on click. Any unlisted value does nothing.
        when (action) {
            // Action 0 opens a fixed page through the activity's hybrid web view helper, rather
            // than by building an intent as action 18 does.
            0 -> (target as SettingFragment).let {
                it.baseActivity.openHybridWebView("https://www.app.example/service/marketing/")
            }
            1 -> (target as VenueActivityFragment).let { it.canGoBack() }
            5 -> (target as com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity).let { it.presenter.onCommentSubmit(it.step2StubBinding.commentField.text.toString()) }
            // The result is set on parentFragmentManager before closeScreen, so a listener
            // registered there for this request key receives the chosen mode when the screen
            // closes. The bundle carries the enum ordinal, which depends on declaration order:
            // reordering displayMode's constants changes what the receiver reads, since ordinal 1
            // always means the second declared constant.
            6 -> (target as FormationDateDisplayFragment).let {
                it.parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY_DATE_DISPLAY_MODE_ORDINAL",
                    bundleOf("ARGS_SHOW_FORMATION_DATE_TYPE_RESULT" to it.displayMode.ordinal)
                )
                it.closeScreen()
            }
            // Picks between two calls on the fragment depending on isAtTop, and only one of them
            // runs per click.
            7 -> (target as ClapCollectionFragment).let { if (it.isAtTop()) it.canGoBack() else it.onPageShown() }
            8 -> (target as ThankLetterPreviewFragment).let { it.canGoBack() }
            // finish only schedules the activity to close, so the binding's views are still
            // reachable when hideKeyboard runs right after it.
            9 -> (target as EditSongLyricsActivity).let {
                it.finish()
                hideKeyboard(it.binding.header.rootView)
            }
            10 -> (target as PlayableDetailFragment<*>).let {
                // The detail item may have no user; a null user makes the click do nothing rather
                // than open a profile.
                val user = it.detailPresenter.getItem().user
                if (user != null) {
                    it.openUserProfile(user)
                }
            }
            11 -> (target as HashtagFeedListFragment).let { it.canGoBack() }
            14 -> (target as LanroFenSongsActivity).let {
                // With unsaved changes the click asks for confirmation instead of leaving. The
                // null listener on the cancel button only dismisses the dialog and keeps the
                // activity open. Without changes the activity closes at once.
                if (it.presenter.hasChanges()) {
                    AlertDialog.Builder(it)
                        .setMessage(it.getString(R.string.manage_exit_dialog_content))
                        .setPositiveButton(it.getString(R.string.manage_abandon_edit), ListenerClickDispatcher(it, 2))
                        .setNegativeButton(it.getString(R.string.alert_cancel), null)
                        .create()
                        .show()
                } else {
                    it.finish()
                }
            }
            15 -> (target as CreateFansInvitationFragment).let { it.canGoBack() }
            16 -> (target as PostFeedActivity).let { it.presenter.dismissDialog() }
            // Every click shows this dialog, with no condition checked here. The positive and
            // negative buttons are handled by separate listener classes constructed with 0.
            17 -> (target as StudioHomeFragment).let {
                AlertDialog.Builder(it.baseActivity)
                    .setPositiveButton(it.getString(R.string.please_let_me_try), ManageDialogClickListener(it, 0))
                    .setNegativeButton(R.string.alert_cancel, DismissClickListener(0))
                    .setTitle(it.getString(R.string.not_yet_owner_msg))
                    .create()
                    .show()
            }
            18 -> (target as StudioIncomeMerchandiseFragment).let {
                // Builds the intent explicitly and passes the start page under
                // BUNDLE_KEY_INITIAL_URL, the extra the web view activity is launched with.
                val intent = Intent(it.context, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://guide.app.example/tip-merchandise/")
                it.startActivity(intent)
            }
            19 -> (target as UserRecommendFragment).let {
                // Restores the list and progress views and hides the retry view before asking the
                // presenter to refresh, so the loading state shows while the reload runs.
                it.binding.refreshBinding.recyclerview.setVisible()
                it.binding.refreshBinding.recyclerviewProgress.setVisible()
                it.binding.refreshBinding.recyclerviewRetry.setGone()
                it.presenter.refresh()
            }
            20 -> (target as StudioMusicFragment).let { it.presenter.loadAlbums() }
        }
    }
}
