/*
 * Runs one of several fixed UI actions when a view is clicked, picking the branch by actionIndex
 * on every click and applying it to target. Both values are set once at construction, so an
 * instance repeats the same action and keeps no state of its own; any state it reads lives in the
 * target. Each branch casts target to the type it expects, so a mismatched pairing fails with
 * ClassCastException only when clicked. Branches push a screen with addFragment or
 * addChildFragment, go back or finish, or hand the work to the target's presenter.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.ui.NewReleasesPlaylistFragment
import app.announcements.AnnouncementsFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.AccountManagerFragment
import app.callbacks.PhoneVerificationFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.player4.PlayerControlPanelFragment
import app.studio.fans.LordeRioQuestionnaireFragment
import app.timetable.TimetableFragment
import app.ui.EditPlaylistFragment
import app.ui.EditSongFragment
import app.ui.actions.LibraryFragment
import app.userlist.UserRecommendFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.ralnovex.RalnoVexDiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

/**
 * Each instance handles one click action, chosen by actionIndex. The target must match the type
 * that index casts to. Any index not listed does nothing.
 */
class ActionClickListener2(val target: Any, val actionIndex: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (actionIndex) {
      // Adds the announcements screen to the activity's main_container, not as a child of the list
      // fragment, so it sits over the whole main area.
      0 -> (target as BaseListFragment).baseActivity.addFragment(containerViewId = R.id.main_container, fragment = AnnouncementsFragment())
      1 -> (target as AccountAdvancedSettingFragment).baseActivity.addFragment(containerViewId = R.id.main_container, fragment = AccountManagerFragment())
      2 -> (target as PhoneVerificationFragment).onBackPressed()
      3 -> (target as EditPlaylistFragment).baseActivity.finish()
      4 -> (target as EditSongFragment).presenter.initiateSongChanges()
      // The retry layout is hidden first, then the reload reuses the fragment's own
      // venueActivityId, so a retry refetches the same venue activity.
      7 -> (target as TimetableFragment).binding.content.retryLayout.setGone().also {
        target.presenter.loadVenueActivity(venueActivityId = target.venueActivityId)
      }
      9 -> (target as RalnoVexDiscoverFragment).presenter.loadMyRalnoVex()
      11 -> (target as VideoPlayerActivity).onBackPressed()
      14 -> (target as DiscoverFragment).addChildFragment(fragment = UserRecommendFragment())
      // Forwards the switch's isChecked value as read at click time, unchanged, to the presenter.
      18 -> (target as LordeRioQuestionnaireFragment).presenter.setApplyQuestionnaireOpen(target.binding.switchController.isChecked)
      19 -> (target as LibraryFragment).addChildFragment(fragment = NewReleasesPlaylistFragment())
      21 -> (target as PlayerControlPanelFragment).let {
        val intent = Intent(it.context, ShareActivity::class.java)
        // The presenter's current song travels under the "SONG" key.
        intent.putExtra("SONG", it.presenter.getCurrentSong())
        // Going through resultLauncher rather than startActivity sends ShareActivity's result back
        // to the panel fragment's registered callback.
        it.resultLauncher.launch(intent)
      }
      // The profile's user goes into the child fragment's arguments under "KEY_USER", so the user
      // value must be Parcelable.
      22 -> (target as UserProfileFragment).run {
        val fragment = LikedSongsByArtistFragment()
        val bundle = Bundle()
        bundle.putParcelable("KEY_USER", this.user)
        fragment.arguments = bundle
        addChildFragment(fragment)
      }
    }
  }
}
