/*
 * Turns a view click into one of many screen-specific actions: the kind fixed at construction
 * selects a branch, and each branch casts target to the one type it expects. Kind and target must
 * be created as a matching pair, as AccountManagerFragment does with kind 0 for itself; a
 * mismatched target throws ClassCastException on the click, and an unlisted kind, including gaps
 * such as 2 or 4, throws IllegalArgumentException. Branches open dialogs, push fragments, start
 * activities or close the screen, some handing the next step to another listener.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.ui.AlbumEditorFragment
import app.account.ui.BaseDialogFragment
import app.account.ui.ConfirmDialogFragment
import app.account.ui.DelegatingAction
import app.account.ui.WarmupFunction
import app.clap.ui.AvailableClapSongsFragment
import app.clap.ui.FrozenClapSongFragment
import app.core.VenueFilter
import app.fragmentbase.DiscoverFragment
import app.hilt.dialog.VenueActivityFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.player4.PlayerControlPanelFragment
import ui.player.lyrics.PlayerLyricsFragment
import app.phoneverify2.PhoneVerifyFragment
import app.studio.fans.InvitationLinkListFragment
import app.timetable.LikedShowsFragment
import app.torvevo.SoldeDexFragment
import app.ui.DialogClickHandler2
import app.ui.EditPlaylistFragment
import app.ui.listeners.TaggedDialogListener
import app.ralnovex.RalnoVexDiscoverFragment
import app.ralnovex.VenueActivitySearchFragment
import app.view.StudioIncomeClapFragment
import app.util.addChildFragment
import app.util.addFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Only kind 0 uses v, for its dialog context; the other branches take the context from target.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick OK,
            // which goes to TaggedDialogListener with tag 1, or Cancel.
            0 -> (target as AccountManagerFragment).apply {
                AlertDialog.Builder(v.context)
                    .setTitle(this.getString(R.string.account_change_alert_header))
                    .setMessage(this.getString(R.string.account_change_alert_content))
                    .setPositiveButton(
                        R.string.ok,
                        TaggedDialogListener(this, 1),
                    )
                    .setNegativeButton(R.string.cancel, DialogButtonListener())
                    .setCancelable(false)
                    .create()
                    .show()
            }
            1 -> (target as UserEditFragment).apply {
                // Registered under this key on each click with the fragment as lifecycle owner,
                // replacing any earlier listener for the key, so a result sent under it reaches
                // CallbackDispatcher kind 0.
                parentFragmentManager.setFragmentResultListener("REQUEST_KEY_EDIT_LOCATION", this@apply, CallbackDispatcher(this@apply, 0))
                val activity = this.requireBaseActivity()
                val location = presenter.currentLocation()
                val editLocationFragment = EditLocationFragment()
                // The current location is handed to the new fragment as its KEY_CURRENT_LOCATION
                // argument.
                editLocationFragment.arguments = bundleOf("KEY_CURRENT_LOCATION" to location)
                addFragment(
                    activity,
                    R.id.full_fragment_container_first_layer,
                    editLocationFragment,
                )
            }
            3 -> (target as EditPlaylistFragment).apply {
                // Cancel has a null listener and only closes the dialog; OK goes to
                // DialogClickHandler2 kind 0.
                AlertDialog.Builder(this.requireBaseActivity())
                    .setTitle(resources.getString(R.string.edit_playlist_delete_title))
                    .setMessage(resources.getString(R.string.delete_message))
                    .setPositiveButton(
                        resources.getString(R.string.ok),
                        DialogClickHandler2(this, 0),
                    )
                    .setNegativeButton(resources.getString(R.string.cancel), null)
                    .create().show()
            }
            // Kinds 6, 15 and 23 each only call canGoBack on their fragment and use no value it
            // returns.
            6 -> (target as LikedShowsFragment).apply { canGoBack() }
            7 -> (target as RalnoVexDiscoverFragment).apply {
                addChildFragment(
                    VenueActivitySearchFragment.newInstance(VenueFilter(mostPopular = true)),
                )
            }
            8 -> (target as ClapSongActivity).apply {
                // The web view gets its starting address through the BUNDLE_KEY_INITIAL_URL extra;
                // kind 14 does the same from a fragment with a different address.
                val intent = Intent(this, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://guide.songsite.example/clap/")
                this.startActivity(intent)
            }
            9 -> (target as EditUserBirthdayDisplayActivity).apply { this.finish() }
            10 -> (target as AlbumEditorFragment).apply {
                // Kept in a local because inside the Builder's apply block this refers to the
                // builder, not the fragment.
                val fragment = this
                // The child fragment manager hosts the dialog; confirm goes to DelegatingAction
                // kind 0.
                ConfirmDialogFragment.Builder(this.requireContext(), this.childFragmentManager).apply {
                    setTheme(BaseDialogFragment.Theme.MIX)
                    setTitle(R.string.confirm_delete_album_title)
                    setMessage(R.string.confirm_delete_album_msg)
                    setPositiveButton(R.string.confirm, DelegatingAction(fragment, 0))
                    setNegativeButton(WarmupFunction())
                    show()
                }
            }
            12 -> (target as AvailableClapSongsFragment).apply {
                // Kinds 18 and 12 chain: kind 18 opens AvailableClapSongsFragment in the
                // second-layer container, and that fragment's kind 12 opens FrozenClapSongFragment
                // in the same container.
                addFragment(
                    this.requireBaseActivity(),
                    R.id.full_fragment_container_second_layer,
                    FrozenClapSongFragment(),
                )
            }
            14 -> (target as DiscoverFragment).apply {
                val webIntent = Intent(this.requireBaseActivity(), HybridWebViewActivity::class.java)
                webIntent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.songsite-cn.example/opportunities/")
                this.startActivity(webIntent)
            }
            15 -> (target as PlayHistoryFragment).apply { canGoBack() }
            17 -> (target as InvitationLinkListFragment).apply { closeScreen() }
            18 -> (target as StudioIncomeClapFragment).apply {
                addFragment(
                    this.requireBaseActivity(),
                    R.id.full_fragment_container_second_layer,
                    AvailableClapSongsFragment(),
                )
            }
            19 -> (target as CoverCardActivity).apply {
                // Copied to a local so the null check also covers the share call; with no bitmap
                // the click does nothing and logs no event.
                val bitmap = this.coverBitmap
                if (bitmap != null) {
                    val tracker = analyticsTracker
                    val songId = song.id
                    val bundle = Bundle()
                    bundle.putString("type", "song")
                    bundle.putString("id", songId)
                    bundle.putString("destination", "instagram")
                    // The export_cover_card event is logged with type "song", the song id and
                    // destination "instagram" before the share starts.
                    tracker.logEvent("export_cover_card", bundle)
                    presenter.shareBitmap(this.baseContext, bitmap, true)
                }
            }
            20 -> (target as VenueActivityFragment).apply { closeScreen() }
            22 -> (target as SoldeDexFragment).apply { cancelAndFinish() }
            23 -> (target as PhoneVerifyFragment).apply { canGoBack() }
            // Kinds 24 and 25 only forward the click to their fragment's presenter.
            24 -> (target as PlayerControlPanelFragment).apply { presenter.onControlClicked() }
            25 -> (target as PlayerLyricsFragment).apply { presenter.showCurrentSong() }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
