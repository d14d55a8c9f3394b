/*
 * Routes clicks for many screens through one listener class: the action code picks a branch, and
 * that branch casts target to the type it expects, then navigates, saves or closes through it. A
 * target that does not match its code throws ClassCastException only when the view is clicked, not
 * when the listener is built. Any code without its own branch, such as 4 or 9, falls to else and
 * is treated as a ProfileInsightsFragment.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.ui.NewReleasesPlaylistFragment
import app.activity2.PlayableDetailFragment
import app.charts.WeeklyChartFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.player3.PlayerView
import app.player4.PlayerControlPanelFragment
import app.postfeed.ImagePickCallback
import app.studio.fans.LordeRioSettingFragment
import app.timetable.LikedShowsFragment
import app.timetable.TimetableFragment
import app.ui.EditPlaylistFragment
import app.ui.actions.LibraryFragment
import app.userlist.UserRecommendFragment
import app.util.addChildFragment
import app.util.addFragment
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment

/**
 * target is typed Any so one class can serve every screen; the action passed at construction has
 * to match the target's type.
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
        // Used by AccountAdvancedSettingFragment's phone row; opens DeleteAccountFragment in
        // baseActivity's fragmentContent container.
        0 -> {
            (target as AccountAdvancedSettingFragment).let {
                it.baseActivity.addFragment(R.id.fragmentContent, DeleteAccountFragment())
            }
        }
        1 -> {
            (target as UserEditFragment).presenter.saveProfile()
        }
        // Starts PhoneBindingActivity with the verification fragment's baseActivity as the
        // context.
        2 -> {
            (target as PhoneVerificationFragment).let {
                it.startActivity(Intent(it.baseActivity, PhoneBindingActivity::class.java))
            }
        }
        3 -> {
            (target as EditPlaylistFragment).presenter.savePlaylist()
        }
        8 -> {
            (target as TimetableFragment).apply {
                val activityId = venueActivityId
                val fragment = LikedShowsFragment()
                fragment.arguments = Bundle().apply {
                    putString("VENUE_ACTIVITY_ID", activityId)
                }
                fragment.className = LikedShowsFragment::class.java.name
                addChildFragment(fragment)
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
        15 -> {
            (target as SongReleaseActivity). closePage()
        }
        16 -> {
           (target as FeedListFragment).goBack()
        }
        19 -> {
            (target as LordeRioSettingFragment).let {
                // Opens the hybrid web view through its UrlBuilder on a fixed management page.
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
                // this is the PostFeedActivity, which also backs the callback; cropping is turned
                // on before build, and the picker then asks the user for an image source.
                ImagePicker.Builder(this, ImagePickCallback(this@run)).apply {
                    cropEnabled = true
                }.build().showSourceDialog()
            }
        }
        22 -> {
            (target as StudioIncomeClapFragment).let {
                // Unlike branch 19, this starts HybridWebViewActivity directly with an Intent and
                // passes the page through the BUNDLE_KEY_INITIAL_URL extra.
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
            // The click is forwarded to the player control panel's presenter as a like.
            presenter.onLikeClicked()
        }
        else -> {
            (target as ProfileInsightsFragment).presenter.onMoreClicked()
        }
    }
    }

}
