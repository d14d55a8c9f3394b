package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.account.ui.ArtistTypeFragment
import app.account.ui.NewReleasesPlaylistFragment
import app.activity2.PlayableDetailFragment
import app.announcements.AnnouncementsFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.AccountManagerFragment
import app.callbacks.PhoneVerificationFragment
import app.common.callback.VenueActivityFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.player4.PlayerControlPanelFragment
import app.studio.fans.LordeRioQuestionnaireFragment
import app.timetable.TimetableFragment
import app.ui.EditPlaylistFragment
import app.ui.EditSongFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.MailNotificationSettingFragment
import app.userlist.UserRecommendFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleState
import app.ralnovex.RalnoVexDiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView
import feed.adapter.FeedViewHolder

/**
 * Each instance handles one click action, chosen by actionIndex. The target must match the type
 * that index casts to. Any index other than 0 to 22 goes to the last branch.
 */
class ActionClickListener2(val target: Any, val actionIndex: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (actionIndex) {
      0 -> (target as BaseListFragment).baseActivity.addFragment(containerViewId = R.id.main_container, fragment = AnnouncementsFragment())
      1 -> (target as AccountAdvancedSettingFragment).baseActivity.addFragment(containerViewId = R.id.main_container, fragment = AccountManagerFragment())
      2 -> (target as PhoneVerificationFragment).onBackPressed()
      3 -> (target as EditPlaylistFragment).baseActivity.finish()
      4 -> (target as EditSongFragment).presenter.initiateSongChanges()
      5 -> (target as MailNotificationSettingFragment).presenter.onAccountSettingsSwitchChanged(target.binding.accountSettingsContainer.switchBtn.isChecked)
      6 -> (target as AddSongsToAlbumFromSingleActivity).presenter.doneClicked()
      // The retry layout is hidden first. The venue activity is then reloaded with the fragment's
      // stored venueActivityId.
      7 -> (target as TimetableFragment).binding.content.retryLayout.setGone().also {
        target.presenter.loadVenueActivity(venueActivityId = target.venueActivityId)
      }
      // At the top, back leaves the fragment. Otherwise the embedded web content goes back one
      // step.
      8 -> if ((target as VenueActivityFragment).isAtTop) {
        target.onBackPressed()
      } else {
        target.handleBackPressFromWeb()
      }
      9 -> (target as RalnoVexDiscoverFragment).presenter.loadMyRalnoVex()
      10 -> (target as ArtistTypeFragment).onSkipClicked()
      11 -> (target as VideoPlayerActivity).onBackPressed()
      12 -> {
        target as ReadMoreTextView
        // The full originalText replaces the shown text only while read-more is active. Otherwise
        // the click does nothing.
        if (target.showReadMore) {
          target.text = target.originalText
        }
      }
      13 -> (target as PlayableDetailFragment<*>).fetchData()
      14 -> (target as DiscoverFragment).addChildFragment(fragment = UserRecommendFragment())
      15 -> with(target as LoginActivity) {
        // Flip and display the login mode
        isLoginInProgress = !isLoginInProgress
        // The phone input and the account input take opposite states each time the flag flips.
        setVisibleState(binding.appBarBinding.phoneEditingInput, isLoginInProgress)
        if (isLoginInProgress) {
          binding.appBarBinding.accountEditingInput.setInvisible()
        } else {
          binding.appBarBinding.accountEditingInput.setVisible()
        }
        // When the flag is true, the button shows R.string.login_login with an up arrow. When
        // false, it shows R.string.login_signALogin with a down arrow.
        if (isLoginInProgress) {
          binding.appBarBinding.loginModeButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_outline_24))
          binding.appBarBinding.loginModeButton.text = getString(R.string.login_login)
        } else {
          binding.appBarBinding.loginModeButton.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_outline_blue_24))
          binding.appBarBinding.loginModeButton.text = getString(R.string.login_signALogin)
        }
      }
      18 -> (target as LordeRioQuestionnaireFragment).presenter.setApplyQuestionnaireOpen(target.binding.applicationQuestionnaireSwitch.isChecked)
      19 -> (target as LibraryFragment).addChildFragment(fragment = NewReleasesPlaylistFragment())
      20 -> (target as FeedViewHolder).let { it.listener.onPlayButtonClicked(it.adapterPosition) }
      21 -> (target as PlayerControlPanelFragment).let {
        val intent = Intent(it.context, ShareActivity::class.java)
        // The song goes into the Intent as an extra under "SONG". The share result returns through
        // resultLauncher.
        intent.putExtra("SONG", it.presenter.getSong())
        it.resultLauncher.launch(intent)
      }
      22 -> (target as UserProfileFragment).run {
        val fragment = LikedSongsByArtistFragment()
        val bundle = Bundle()
        // The user reaches LikedSongsByArtistFragment only through this "KEY_USER" argument, which
        // is set before the fragment is added.
        bundle.putParcelable("KEY_USER", this.user)
        fragment.arguments = bundle
        addChildFragment(fragment)
      }
      else -> (target as ProfileInsightsFragment).presenter.onPendingSnsCountClick()
    }
  }
}
