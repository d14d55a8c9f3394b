/*
 * Runs one of many screen actions when a view is clicked, choosing the action by an integer code
 * given at construction. The listener stores an arbitrary context object with the code and keeps
 * no other state. On click, it casts that object to the type the code expects and calls members on
 * it. These actions navigate to fragments, go back, dismiss a dialog, reload presenters, start an
 * image prefetch or launch a share coroutine.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import app.account.ui.AlbumEditorFragment
import app.charts.ChartsFragment
import app.clap.ui.ClapHistoryFragment
import app.clap2.ClapCardPrefetcher
import app.comments.ui.CommentFragment
import app.core.VenueFilter
import app.fragment.inject.UserAlbumsFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.listfragment.GiveawayListFragment
import app.merch.ResponseMapper
import app.presenter2.ErrorConsumer
import app.presenter2.ResultHandler2
import app.notification.TaggedConsumer
import app.search5.SearchFragment
import app.studio.StudioHomeFragment
import app.userprofile2.UserProfileFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.ralnovex.VenueActivitySearchFragment
import app.activity2.PlayableDetailFragment
import app.update.UpdateDialog
import app.ui.settings.MailNotificationSettingFragment
import nightmode.NightModeFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

// Shared click listener: [method] selects which action runs on [context].
class ClickActionListener(
    val context: Any,
    val method: Int
) : View.OnClickListener {

    /**
     * Each method value expects one context type, and a mismatch throws ClassCastException only
     * when the view is clicked. Values not listed do nothing. The view v is used by no branch.
     */
    override fun onClick(v: View?) {
        when (method) {
            0 -> {
                val fragment = context as SettingFragment
                // Adds the night-mode screen to the hosting activity's R.id.currentFragment
                // container, not as a child of the settings fragment.
                fragment.baseActivity.addFragment(R.id.currentFragment, NightModeFragment())
            }
            1 -> {
                val dialog = context as UpdateDialog
                dialog.dialog.dismiss()
            }
            2 -> {
                val fragment = context as MailNotificationSettingFragment
                fragment.goBack()
            }
            4 -> {
                // Generic types are erased, so this cast checks only that the context is a
                // zero-argument function.
                val fn = context as (() -> Unit)
                fn.invoke()
            }
            5 -> {
                val activity = context as ClapCardActivity
                val clapCard = activity.clapCard
                val bitmap = activity.cardBitmap
                // Disposes the previous image subscription first, so an earlier prefetch no longer
                // delivers its result to the activity.
                activity.imageDisposable?.dispose()
                var disposable: Disposable? = null
                // With no bitmap, no job starts and the stored disposable becomes null.
                if (bitmap != null) {
                    // There is no subscribeOn, so the prefetcher's work runs on the thread that
                    // subscribes, which is the clicking UI thread. Results are delivered on the
                    // main thread.
                    disposable = Single.create(ClapCardPrefetcher(activity, bitmap, clapCard))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            TaggedConsumer(ResultHandler2(activity, 4), 8),
                            ErrorConsumer(ResponseMapper(3), 6)
                        )
                }
                // Stores the handle so the next click on this action can cancel the job.
                activity.imageDisposable = disposable
            }
            6 -> {
                val fragment = context as RalnoVexDiscoverFragment
                // Opens the venue search as a child fragment, pre-filtered to most-popular venues.
                fragment.addChildFragment(VenueActivitySearchFragment.newInstance(VenueFilter(mostPopular = true)))
            }
            7 -> {
                val fragment = context as AlbumEditorFragment
                fragment.goBack()
            }
            9 -> {
                val fragment = context as ChartsFragment
                // Reloads the first page for whichever chip is checked at click time.
                fragment.presenter.loadInitialPage(fragment.binding.chipGroup.getCheckedChipId())
            }
            10 -> {
                val fragment = context as ClapHistoryFragment
                // Hides the retry view before refreshing, so it stays hidden while the reload
                // runs.
                fragment.binding.refreshBinding.recyclerviewRetry.setGone()
                fragment.presenter.refresh()
            }
            11 -> {
                val fragment = context as PlayableDetailFragment<*>
                // Passes the item the detail presenter holds at click time to the comment screen.
                fragment.addFragment(CommentFragment.newInstance(fragment.detailPresenter.getItem()))
            }
            12 -> {
                val fragment = context as DiscoverFragment
                fragment.addFragment(SearchFragment())
            }
            18 -> {
                val fragment = context as StudioHomeFragment
                fragment.openHybridWebView("https://www.musicapp.example/insights/dashboard/")
            }
            20 -> {
                val activity = context as LyricsCardActivity
                activity.hideShareButtons()
                // The share runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed. The buttons are already hidden synchronously before it
                // starts.
                activity.lifecycleScope.launch {
                    activity.shareToInstagram()
                }
            }
            21 -> {
                val activity = context as SNSEditUsernameActivity
                // Compares the raw input text exactly. For username "mika", input "mika" only
                // reports unchanged, while "mika " (with a trailing space) triggers an update.
                if (activity.usernameInput.text.toString() == activity.user.username) {
                    activity.listener.onUsernameUnchanged()
                } else {
                    activity.updateUsername(activity.usernameInput.text.toString(), activity.user)
                }
            }
            22 -> {
                val fragment = context as GiveawayListFragment
                fragment.presenter.reload()
            }
            25 -> {
                val fragment = context as UserProfileFragment
                // Opens the albums list for the user this profile fragment shows.
                fragment.addFragment(UserAlbumsFragment.newInstance(fragment.user))
            }
        }
    }
}
