/*
 * Routes a view click to one screen-specific action chosen by the integer fixed at construction.
 * Each branch casts the held object to one fixed type and calls into it to dismiss a dialog, save
 * or reload through a presenter, push a child fragment or start an activity. Both constructor
 * values are read-only, so a listener always does the same thing on every click.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.activity2.PlayableDetailFragment
import app.charts.ChartsFragment
import app.clap.ui.ClapCollectionFragment
import app.clap.ui.ThankLetterSettingsFragment
import app.comments.ui.BaseCommentFragment
import app.lorderio.merch.ProfileMusicFragment
import app.fragmentbase.DiscoverFragment
import app.playlist3.UserPlaylistsFragment
import app.telvanix.view.TelvaNixFragment
import app.studio.StudioHomeFragment
import app.ui.EditSongFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.NotificationSettingFragment
import app.ui.settings.PushNotificationSettingFragment
import app.update.RxInterop
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.ralnovex.RalnoVexDiscoverFragment
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment

/**
 * Click listener shared by several screens: [actionId] selects the handler and [target] is the object it acts on.
 */
class ClickDispatcher2(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Works only through side effects on target and returns nothing; values returned by calls such
     * as canGoBack are discarded.
     */
    override fun onClick(v: View) {
        // The actionId and target must be paired by whoever builds this listener, because each
        // branch casts target to one fixed type; a mismatch throws ClassCastException only when
        // the view is clicked. Any actionId not listed falls to the last branch and treats
        // target as ProfileMusicFragment.
        when (actionId) {
            // Only dismisses the dialog held by the update dialog object; no other state is
            // touched.
            1 -> {
                (target as app.update.UpdateDialog).apply { dialog.dismiss() }
            }
            2 -> {
                (target as EditSongFragment).presenter.save()
            }
            // Pushes a fresh push-settings screen into R.id.container of the fragment's host
            // activity, so each click adds a new instance.
            3 -> {
                (target as NotificationSettingFragment).baseActivity
                    .addFragment(R.id.container, PushNotificationSettingFragment())
            }
            6 -> {
                (target as RalnoVexDiscoverFragment).apply { presenter.loadHotRalnoVex() }
            }
            8 -> {
                (target as ChartsFragment).apply { presenter.loadCharts() }
            }
            9 -> {
                (target as ThankLetterSettingsFragment).apply {
                    // Hides the fault view first and then asks for the user again, so this click
                    // acts as a retry after a failed load.
                    with(binding.fault) {
                        setGone()
                        presenter.loadUser()
                    }
                }
            }
            // The Boolean from canGoBack is ignored here; only what the call does to the fragment
            // matters.
            10 -> {
                (target as BaseCommentFragment).canGoBack()
            }
            11 -> {
                (target as PlayableDetailFragment<*>).onResumeState()
            }
            13 -> {
                (target as DiscoverFragment).addChildFragment(TelvaNixFragment())
            }
            14 -> {
                (target as FeedDetailFragment).canGoBack()
            }
            // Passes null as the single argument to openProfitsPage.
            18 -> {
                (target as StudioHomeFragment).apply { openProfitsPage(null) }
            }
            19 -> {
                (target as StudioIncomeClapFragment).apply {
                    // Builds an explicit intent for the hybrid web view, handing it a fixed
                    // address under the BUNDLE_KEY_INITIAL_URL extra; context is the fragment's
                    // current context.
                    val intent = Intent(context, HybridWebViewActivity::class.java).apply {
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://www.music-platform.example/accounts/manage/accredited_application/"
                        )
                    }
                    startActivity(intent)
                }
            }
            20 -> {
                (target as SNSEditUsernameActivity).presenter.submitUsername()
            }
            21 -> {
                (target as LibraryFragment).addChildFragment(
                    ClapCollectionFragment().apply {
                        // Sets an empty Bundle so the new fragment's arguments are non-null even
                        // though no keys are put in it.
                        arguments = Bundle()
                    }
                )
            }
            // Any zero-argument function fits the Function0<*> cast; whatever it returns is
            // dropped.
            22 -> {
                // retry callback passed in as the target
                (target as Function0<*>).invoke()
            }
            23 -> {
                (target as PersonalProfileFragment).canGoBack()
            }
            24 -> {
                (target as UserProfileFragment).apply {
                    // Opens the playlists of the user held by this profile fragment as a child
                    // fragment.
                    addChildFragment(UserPlaylistsFragment.newInstance(user))
                }
            }
            else -> {
                (target as ProfileMusicFragment).apply { presenter.reload() }
            }
        }
    }
}
