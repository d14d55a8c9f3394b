/*
 * Routes one view click to one of many screen-specific actions, chosen by the integer actionId
 * fixed at construction. Each branch casts target without checking, so an actionId paired with the
 * wrong kind of object throws ClassCastException only when the view is clicked. Branches hand work
 * to a presenter or fragment, start an activity or fragment, or step shared presenter state, as
 * the export screen's chorus stepping does. An actionId with no branch falls through the when, and
 * the click does nothing.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import app.account.ui.LikesFragment
import app.adapters.PlayableListFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.core.VenueFilter
import app.lorderio.SongDetailFragment
import app.player4.PlayerControlPanelFragment
import app.studio2.StudioAlbumFragment
import app.timetable.TimetableFragment
import app.util.addFragment
import app.util.openFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.ralnovex.VenueActivitySearchFragment
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment
import feed.adapter.FeedViewHolder

/**
 * Shared click listener for many screens: [actionId] selects the handler and
 * [target] is the object that handler works on.
 */
class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; every branch gets what it needs from target.
     */
    override fun onClick(view: View) {
        when (actionId) {
            1 -> {
                val fragment = target as AccountAdvancedSettingFragment
                fragment.presenter.onEmailClicked()
            }
            5 -> {
                // target is the lazy delegate of the filter popup menu
                ((target as Lazy<*>).value as PopupMenu).show()
            }
            6 -> {
                val activity = target as AssociationActivity
                // The sort screen starts through the activity's result launcher, so its result is
                // delivered back to AssociationActivity.
                activity.resultLauncher.launch(Intent(activity, AssociatesSortActivity::class.java))
            }
            7 -> {
                val fragment = target as TimetableFragment
                fragment.goBack()
            }
            8 -> {
                val fragment = target as RalnoVexDiscoverFragment
                // The search screen gets a new, default VenueFilter, so nothing filtered on the
                // discover screen carries over.
                fragment.openFragment(VenueActivitySearchFragment.newInstance(VenueFilter()))
            }
            9 -> {
                val fragment = target as TimelineFeedFragment
                // Using the fragment's launcher sends the post screen's result back to the feed
                // fragment.
                fragment.startActivityLauncher.launch(Intent(fragment.requireBaseActivity(), PostFeedActivity::class.java))
            }
            11 -> {
                // The letter's link page opens over the letter with its current title and URL.
                val activity = target as EditThankLetterActivity
                val bundle = Bundle()
                bundle.putString(EditThankLinkFragment.LINK_TITLE, activity.linkTitle)
                bundle.putString(EditThankLinkFragment.LINK, activity.linkUrl)
                val fragment = EditThankLinkFragment()
                fragment.arguments = bundle
                // The link fragment is added into the R.id.currentFragment container, so it sits
                // above the letter screen rather than replacing the activity.
                activity.addFragment(R.id.currentFragment, fragment)
            }
            12 -> {
                // target is the onClick callback of PopupFollow
                (target as Function0<*>).invoke()
            }
            14 -> {
                val fragment = target as PlayableListFragment
                // The likes screen is built from whatever item the list presenter holds at the
                // moment of the click.
                fragment.openFragment(LikesFragment.newInstance(fragment.presenter.getItem()))
            }
            15 -> {
                val fragment = target as SongDetailFragment
                // This action only shows a long toast and does not navigate anywhere.
                Toast.makeText(fragment.requireContext(), R.string.song_detail_unavailable, Toast.LENGTH_LONG).show()
            }
            16 -> {
                val activity = target as EditRensaToActivity
                activity.presenter.loadPlaylistTags()
            }
            18 -> {
                val activity = target as ExportVideoActivity
                val presenter = activity.presenter
                // Worked example: with 3 sections and spareCounter at 2, nextIndex is 3 and 3 % 3
                // gives 0, so the first section comes back round. With no sections, the counter is
                // reset to 0 and the modulo by zero is never reached.
                val nextIndex = presenter.spareCounter + 1
                val size = presenter.chorusRecommendation?.sections?.data?.size ?: 0
                // step to the next chorus section, wrapping around
                presenter.spareCounter = if (size == 0) 0 else nextIndex % size
                val player = presenter.auditionPlayer
                // getOrNull returns null when the section list is missing or empty, which sends
                // control to the fallback seek below.
                val datum = presenter.chorusRecommendation?.sections?.data?.getOrNull(presenter.spareCounter)
                if (datum != null) {
                    // The section start is multiplied by 1000 before seeking, so a start of 42
                    // seeks to 42000.
                    player.seekTo(datum.start * 1000L)
                    // The export starts where the chosen section starts.
                    presenter.startOffsetSec = datum.start.toFloat()
                    // The displayed section number is 1-based, while spareCounter is 0-based.
                    presenter.view.setRotation(presenter.spareCounter + 1)
                    // Returning here skips the fallback seek, so a found section always wins over
                    // the recommended position.
                    return
                }
                // With no section found, only the player moves, to the recommended value times
                // 1000 or to 0 when it is absent. The start offset and the displayed section
                // number stay unchanged.
                player.seekTo((presenter.chorusRecommendation?.sections?.recommend ?: 0) * 1000L)
            }
            19 -> {
                val activity = target as LoginActivity
                val intent = Intent(activity, HybridWebViewActivity::class.java)
                // The activity's forgot-password path is appended to the fixed base address and
                // passed under the BUNDLE_KEY_INITIAL_URL extra.
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.musicsite.example/" + activity.forgotPasswordPath)
                activity.startActivity(intent)
            }
            20 -> {
                val activity = target as MailBindingActivity
                // RESULT_OK is set before finish() so that the caller receives it when this screen
                // closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            22 -> {
                val fragment = target as PlayerControlPanelFragment
                fragment.presenter.onNextClicked()
            }
            23 -> {
                val activity = target as LyricsCardActivity
                // This routes through the activity's normal back handling, so it acts just as the
                // system back button would.
                activity.onBackPressed()
            }
            25 -> {
                val fragment = target as StudioAlbumFragment
                fragment.goBack()
            }
            28 -> {
                val holder = target as FeedViewHolder
                val user = holder.feed.user
                // A feed item with no user is ignored, so the listener is never called with null.
                if (user != null) {
                    holder.listener.redirectUserProfile(user)
                }
            }
        }
    }
}
