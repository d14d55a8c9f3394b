/*
 * Runs one screen-specific action per click, chosen by the integer type fixed at construction.
 * Each branch casts target to a single screen or listener and calls into it: back navigation,
 * dismissing a dialog, finishing an activity with or without a result, starting an activity,
 * adding a fragment, or logging an export event before sharing. The handler keeps no state beyond
 * its two constructor values, and only branch 6 uses the clicked view.
 */
package app.callbacks

import app.account.ui.BaseDialogFragment
import app.account.ui.PhoneBindingFragment
import app.account.ui.UserFollowingsFragment
import app.clap.ui.FrozenClapSongFragment
import app.lorderio.SongDetailFragment
import app.hilt.dialog.VenueActivityFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.hintdialog.ChaosConditionDetector
import app.hintdialog.ChaosDetectorBridge
import app.model.MerchListAdapter
import app.phoneverify2.PhoneVerifyFragment
import app.postfeed.DialogCancelListener
import app.studio.StudioHomeFragment
import app.studio.fans.FansManagementFragment
import app.torvevo.SoldeDexFragment
import app.ui.actions.LibraryFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.hideKeyboard
import hint.BottomHintDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Routes every click by `type`. `target` must be the class that branch casts to, or the cast
 * throws ClassCastException. Any `type` without its own branch throws.
 */
class ViewClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * The view may be null; only type 6 dereferences it, and its non-null assertion throws
     * NullPointerException when the view is null.
     */
    override fun onClick(view: View?) {
        when (type) {
            1 -> { // EmailVerificationFragment: back navigation
                (target as EmailVerificationFragment).canGoBack()
            }
            4 -> { // BottomHintDialog: notify the callback and dismiss
                val dialog = target as BottomHintDialog
                // Each step is a safe call, so a null listener or a null value further down the
                // chain skips the notification. The casts inside the let blocks still throw if a
                // non-null value has another class.
                dialog.listener?.let { (it as ChaosDetectorBridge).detector }
                    ?.let { (it as ChaosConditionDetector).listener }
                    ?.onChaosTriggered()
                // The dialog is dismissed whether or not any callback ran.
                dialog.dismiss()
            }
            5 -> { // BaseDialogFragment: positive action
                val fragment = target as BaseDialogFragment
                // The positive action runs first, then the dialog is dismissed.
                fragment.onPositiveAction()
                fragment.dismiss()
            }
            6 -> { // PhoneBindingFragment: cancel and finish
                val fragment = target as PhoneBindingFragment
                // The keyboard is hidden using the clicked view before the activity closes; a null
                // view throws here, so finish is never reached.
                hideKeyboard(view!!)
                // RESULT_CANCELED is set only when there is an SNS auth user. Otherwise this
                // branch sets no result before finishing.
                if (fragment.snsAuthUser != null) {
                    fragment.baseActivity.setResult(Activity.RESULT_CANCELED)
                }
                fragment.baseActivity.finish()
            }
            8 -> { // FrozenClapSongFragment: back navigation
                (target as FrozenClapSongFragment).canGoBack()
            }
            9 -> { // SongDetailFragment: back navigation
                (target as SongDetailFragment).canGoBack()
            }
            10 -> { // FullScreenImageActivity: close
                val activity = target as FullScreenImageActivity
                activity.finish()
            }
            11 -> { // PlayHistoryFragment: refresh
                val fragment = target as PlayHistoryFragment
                fragment.presenter.onRefresh()
            }
            14 -> { // LanroFenSongsActivity
                val activity = target as LanroFenSongsActivity
                activity.presenter.startPagination()
            }
            15 -> { // PostFeedActivity: cancel confirmation dialog
                val activity = target as PostFeedActivity
                // Adapts to the two-argument button listener signature by ignoring the button
                // index and passing the dialog to onRetryRequested.
                val dialogListener: (DialogInterface, Int) -> Unit =
                    { dialog, _ -> activity.onRetryRequested(dialog) }
                activity.run {
                    // Every click builds and shows a new dialog, using the activity as the
                    // context. The positive button triggers the retry, and the negative button
                    // goes to DialogCancelListener.
                    AlertDialog.Builder(this)
                        .setPositiveButton(
                            this.getString(R.string.post_feed_try_again),
                            dialogListener::invoke
                        )
                        .setNegativeButton(R.string.cancel, DialogCancelListener())
                        .setTitle(this.getString(R.string.post_feed_cancel_title))
                        .setMessage(this.getString(R.string.post_feed_cancel_message))
                        .create().show()
                }
            }
            16 -> { // StudioHomeFragment: open FansManagementFragment
                val fragment = target as StudioHomeFragment
                // A new FansManagementFragment instance is added to the host activity's content
                // container on every click.
                fragment.baseActivity.addFragment(R.id.content, FansManagementFragment())
            }
            18 -> { // ShareActivity: open the lyrics card
                val activity = target as ShareActivity
                Intent(activity, LyricsCardActivity::class.java).apply {
                    // The song travels to the lyrics card under the key "Lyrics". ShareActivity
                    // then finishes, so it no longer sits under the new screen in the back stack.
                    putExtra("Lyrics", activity.song)
                    activity.startActivity(this)
                }
                activity.finish()
            }
            19 -> { // CoverCardActivity: export the cover card to the device
                val activity = target as CoverCardActivity
                // With no cover bitmap yet, the click does nothing: no event is logged and nothing
                // is shared.
                val bitmap = activity.coverBitmap ?: return
                val eventTracker = activity.eventTracker
                val id = activity.song.id
                val bundle = Bundle()
                bundle.putString("type", "song")
                bundle.putString("id", id)
                bundle.putString("destination", "device")
                // The export event is logged before sharing is attempted, with type "song", the
                // song id and the destination "device".
                eventTracker.logEvent("export_cover_card", bundle)
                activity.presenter.shareBitmap(activity.baseContext, bitmap, false)
            }
            20 -> { // VenueActivityFragment: selected tab
                val fragment = target as VenueActivityFragment
                fragment.run {
                    // Passes TabLayout's zero-based selected position, for example 1 for the
                    // second tab, or -1 when no tab is selected.
                    presenter.onTabSelected(this.binding.tabs.selectedTabPosition)
                }
            }
            21 -> { // RalnoVexFilterActivity: return the filter
                val activity = target as RalnoVexFilterActivity
                activity.run {
                    // Reuses the intent that launched this activity, so its existing extras go
                    // back to the caller along with the filter under "FILTER_KEY".
                    val intent: Intent = this.intent.also { intent: Intent ->
                        intent.putExtra("FILTER_KEY", activity.filter)
                    }
                    // The result is set before finish so that the caller receives RESULT_OK
                    // together with the intent.
                    this.setResult(Activity.RESULT_OK, intent)
                    this.finish()
                }
            }
            22 -> { // LibraryFragment: open the song upload page
                val fragment = target as LibraryFragment
                fragment.run {
                    Intent(this.activity, HybridWebViewActivity::class.java).apply {
                        // The upload page address is handed to the hybrid web view as its initial
                        // URL extra.
                        val url: String = "https://www.musicsite.example/music/manage/song/upload/"
                        putExtra("BUNDLE_KEY_INITIAL_URL", url)
                        // Here this@run is the fragment, so the fragment starts the activity,
                        // while the intent's context is the fragment's activity.
                        this@run.startActivity(this)
                    }
                }
            }
            23 -> { // SoldeDexFragment: cancel and finish
                val fragment = target as SoldeDexFragment
                fragment.cancelAndFinish()
            }
            24 -> { // PhoneVerifyFragment: back navigation
                val fragment = target as PhoneVerifyFragment
                fragment.canGoBack()
            }
            25 -> { // MerchListAdapter.MerchListener: more clicked
                (target as MerchListAdapter.MerchListener).onMoreMerchClicked()
            }
            26 -> { // UserProfileFragment: open followings
                val fragment = target as UserProfileFragment
                // The followings list is built for the user of this profile and added as a child
                // fragment of the profile fragment.
                fragment.addChildFragment(
                    UserFollowingsFragment.newInstance(fragment.user)
                )
            }
            else -> throw IllegalArgumentException("Unknown type $type")
        }
    }
}
