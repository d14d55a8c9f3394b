/*
 * Handles a second set of click actions in the same way, with a code picking which action runs on
 * a stored context object. Each branch casts the context to its expected type and calls one or two
 * of its members. These actions go back, open fragments, save, reset a presenter, finish an
 * activity, open a deep link or post a delayed panel action. Codes mean different actions here
 * than in ClickActionListener, even where both files handle the same context type.
 */
package app.ui.listeners

import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import app.account.ui.AlbumEditorFragment
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.EditLocationVisibilityFragment
import app.core.DateRange
import app.core.VenueFilter
import app.fragmentbase.DiscoverFragment
import app.home.inject.PanelActionRunnable
import app.merch3.MerchandiseSelectSheet
import app.notification3.NotificationFragment
import app.hilt.fragment.RadioModeSettingFragment
import app.ui.actions.LibraryFragment
import app.common.callback.VenueActivityFragment
import app.venue.VenueActivityAdapter
import app.ralnovex.RalnoVexDiscoverFragment
import app.ralnovex.VenueActivitySearchFragment
import app.ralnovex.VenueActivityParticipatedFragment
import app.util.addChildFragment
import app.util.addFragment
import kotlinx.coroutines.launch

// Shared click listener: [method] selects which action runs on [context].
class SecondaryClickListener(
    val context: Any,
    val method: Int
) : View.OnClickListener {

    /**
     * Each method value expects one context type, and a mismatch throws ClassCastException only at
     * click time. Any value not listed does nothing.
     */
    override fun onClick(v: View?) {
        when (method) {
            0 -> {
                val fragment = context as SettingFragment
                // Adds the radio-mode screen to the hosting activity's R.id.currentFragment
                // container.
                fragment.baseActivity.addFragment(R.id.currentFragment, RadioModeSettingFragment())
            }
            1 -> {
                val fn = context as (() -> Unit)
                fn.invoke()
            }
            2 -> {
                val fragment = context as AccountAdvancedSettingFragment
                fragment.goBack()
            }
            3 -> {
                val fragment = context as EditLocationVisibilityFragment
                fragment.goBack()
            }
            6 -> {
                // Here the context is an adapter view holder rather than a screen. The click is
                // forwarded to the holder's listener.
                val holder = context as VenueActivityAdapter.MoreGigViewHolder
                holder.listener.onMoreGigClick()
            }
            7 -> {
                val activity = context as ClapCardActivity
                // Hands the app's clap-collection deep link to the activity to open.
                activity.openDeepLink("musicapp://view/clap_collection")
            }
            8 -> {
                val fragment = context as VenueActivityFragment
                fragment.goBack()
            }
            9 -> {
                val fragment = context as RalnoVexDiscoverFragment
                // Opens the venue search as a child fragment, filtered by the preset date range.
                fragment.addChildFragment(
                    VenueActivitySearchFragment.newInstance(VenueFilter(dateRange = DateRange.Preset))
                )
            }
            10 -> {
                val fragment = context as AlbumEditorFragment
                // Leaves saving entirely to the presenter; this branch performs no navigation.
                fragment.presenter.onSave()
            }
            12 -> {
                val activity = context as EditGenderDisplayModeActivity
                activity.finish()
            }
            15 -> {
                val fragment = context as DiscoverFragment
                fragment.addFragment(NotificationFragment())
            }
            16 -> {
                val activity = context as HomeActivity
                // The no-argument Handler binds to the current thread's Looper, which is the UI
                // thread during a click. The panel action therefore runs there after a 100 ms
                // delay.
                Handler().postDelayed(PanelActionRunnable(activity, 0), 100L)
            }
            21 -> {
                val activity = context as LyricsCardActivity
                activity.hideShareButtons()
                // Same pattern as the Instagram share: buttons are hidden first, then the device
                // share runs in the activity's lifecycle scope.
                activity.lifecycleScope.launch {
                    activity.shareToDevice()
                }
            }
            22 -> {
                val fragment = context as LibraryFragment
                fragment.addFragment(VenueActivityParticipatedFragment())
            }
            23 -> {
                val sheet = context as MerchandiseSelectSheet
                // Resets the sheet's selection state through its presenter, leaving the sheet
                // open.
                sheet.presenter.reset()
            }
            25 -> {
                val fragment = context as NotificationFragment
                fragment.goBack()
            }
        }
    }
}
