package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.ui.NewReleasesPlaylistFragment
import app.activity2.PlayableDetailFragment
import app.adapters.PlayableListFragment
import app.charts.WeeklyChartFragment
import app.lorderio.SongDetailFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.player3.PlayerView
import app.player4.PlayerControlPanelFragment
import app.postfeed.ImagePickCallback
import app.studio.fans.LordeRioSettingFragment
import app.studio2.StudioAlbumFragment
import app.support.DialogUtils
import app.timetable.LikedShowsFragment
import app.timetable.TimetableFragment
import app.ui.EditPlaylistFragment
import app.ui.EditSongFragment
import app.ui.UploadAvatarAndCoverFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.MailNotificationSettingFragment
import app.userlist.UserRecommendFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.hideKeyboard
import app.util.setGone
import app.util.showKeyboard
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.share.RepostActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment

/**
 * One listener class serves many screens. The value of action chooses the branch and also fixes
 * the runtime type that target must have. A mismatched pair throws ClassCastException on click,
 * not when the listener is built.
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
        // Opened from the phone icon in AccountAdvancedSettingFragment, which adds the
        // delete-account screen to the activity's fragmentContent container.
        0 -> {
            (target as AccountAdvancedSettingFragment).let {
                it.baseActivity.addFragment(R.id.fragmentContent, DeleteAccountFragment())
            }
        }
        1 -> {
            (target as UserEditFragment).presenter.saveProfile()
        }
        2 -> {
            (target as PhoneVerificationFragment).let {
                it.startActivity(Intent(it.baseActivity, PhoneBindingActivity::class.java))
            }
        }
        3 -> {
            (target as EditPlaylistFragment).presenter.savePlaylist()
        }
        4 -> {
            (target as EditSongFragment).presenter.onSaveClicked()
        }
        5 -> {
            (target as UploadAvatarAndCoverFragment).presenter.onUploadClicked()
        }
        6 -> {
            (target as MailNotificationSettingFragment).let {
                it.presenter.onSwitchChanged(it.binding.notificationSwitch.switchBtn.isChecked)
            }
        }
        7 -> {
            (target as AddSongsToAlbumFromSingleActivity).presenter.onSubmit()
        }
        8 -> {
            (target as TimetableFragment).apply {
                val activityId = venueActivityId
                val fragment = LikedShowsFragment()
                // The child fragment gets the venue activity id as its only argument, under
                // "VENUE_ACTIVITY_ID".
                fragment.arguments = Bundle().apply {
                    putString("VENUE_ACTIVITY_ID", activityId)
                }
                fragment.fragmentName = LikedShowsFragment::class.java.name
                addChildFragment(fragment)
            }
        }
        9 -> {
            (target as EditSongAlbumActivity).apply {
                // The flag is set and the retry row hidden first, and reset() runs before
                // reload(), so the reload starts from the presenter's cleared state.
                hasLoadedAllSongs = true
                binding.header.editAlbumRetry.setGone()
                presenter.reset()
                presenter.reload()
            }
        }
        10 -> {
            (target as NewReleasesPlaylistFragment).let {
                it.addChildFragment(UserRecommendFragment())
            }
        }
        11 -> {
            (target as WeeklyChartFragment).closeScreen()
        }
        12 -> {
            (target as PlayableDetailFragment<*>).saveState()
        }
        13 -> {
            (target as PlayableListFragment).presenter.onRefresh()
        }
        14 -> {
            (target as SongDetailFragment).run {
                // The presenter is told of the click whether or not the user is logged in. Only
                // logged-in users reach ClapSongActivity. Others get the login dialog.
                detailPresenter.onActionClicked()
                if (currentUserManager.isLoggedIn) {
                    val intent = Intent()
                    intent.setClass(baseActivity, ClapSongActivity::class.java)
                    // The presenter's current item is passed as the clap target.
                    intent.putExtra("CLAP_SONG_TARGET", detailPresenter.item)
                    startActivity(intent)
                } else {
                    DialogUtils.showFragmentLoginDialog(
                        this@run,
                        "PaPoAr"
                    )
                }
            }
        }
        15 -> {
            (target as SongReleaseActivity). closePage()
        }
        16 -> {
           (target as FeedListFragment).goBack()
        }
        17 -> {
            (target as LikedSongsByArtistFragment).presenter.onRefresh()
        }
        19 -> {
            (target as LordeRioSettingFragment).let {
                HybridWebViewActivity.UrlBuilder.start(
                    it.baseActivity,
                    "https://www.musicsite.example/lorderio/manage/edit/"
                )
            }
        }
        20 -> {
            (target as PollEndTimeActivity).finish()
        }
        21 -> {
            (target as PostFeedActivity).run {
                // The picker is built with cropping on, and its callback holds this
                // PostFeedActivity.
                ImagePicker.Builder(this, ImagePickCallback(this@run)).apply {
                    cropEnabled = true
                }.build().showSourceDialog()
            }
        }
        22 -> {
            (target as StudioIncomeClapFragment).let {
                it.startActivity(Intent(
                    it.baseActivity,
                    HybridWebViewActivity::class.java
                ).apply {
                    putExtra(
                        "BUNDLE_KEY_INITIAL_URL",
                        "https://www.musicsite.example/accounts/manage/clap/"
                    )
                })
            }
        }
        23 -> {
            (target as RepostActivity).run {
                val input = binding.commentSendEditText.formattedMessage
                // Whitespace-only input is not posted, and the keyboard is reopened instead. When
                // the input is posted, it is sent untrimmed.
                if (input.trim().isNotEmpty()) {
                    // The refresh indicator is shown and the keyboard closed before the post call
                    // is made.
                    setRefreshing(true)

                    binding.commentSendEditText.hideKeyboard()
                    presenter.postComment(song, input)
                    // This is logged as soon as postComment is called, not after it succeeds.
                    eventTracker.logComment(song.getId(), song.getType())
                } else {
                    binding.commentSendEditText.showKeyboard()
                }
            }
        }
        24 -> {
            (target as StudioAlbumFragment).presenter.onRetryClicked()
        }
        25 -> {
            (target as LibraryFragment).let {
                it.startActivity(
                    Intent(it.baseActivity, SettingActivity::class.java)
                )
            }
        }
        26 -> {
            val presenter = (target as PlayerControlPanelFragment).presenter
            v?.isActivated
            presenter.onLikeClicked()
        }
        else -> {
            (target as ProfileInsightsFragment).presenter.onMoreClicked()
        }
    }
    }

}
