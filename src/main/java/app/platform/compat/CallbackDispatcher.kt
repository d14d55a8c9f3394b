/*
 * Adapts several platform and AndroidX callbacks by casting the stored target to the type each
 * callback expects. refresh always drives a ClapHistoryFragment, onRefresh a MerchandiseFragment,
 * and onApplyWindowInsets reads a SystemBarInsets, while onActivityResult picks its fragment by
 * op. The target must match the callback an instance is registered for, or the cast throws
 * ClassCastException when that callback fires.
 */
package app.platform.compat

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.clap.ui.ClapHistoryFragment
import app.clap.ui.ParcelableExtras
import app.clap.ui.ThankLetterSettingsFragment
import app.fragments.AssociateListFragment
import app.hilt.listfragment.GiveawayListFragment
import app.merchandise2.MerchandiseFragment
import app.util.setInvisible
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge

// Shared callback implementation; [op] selects which target type and behavior a callback uses.
internal class CallbackDispatcher(
    private val target: Any,
    private val op: Int,
) : RefreshListener,
    ActivityResultCallback<ActivityResult>,
    OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Ignores op; the target must be a ClapHistoryFragment.
     */
    override fun refresh() {
        val fragment = target as ClapHistoryFragment
        fragment.presenter.load()
    }

    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        // Only 1 and 3 have their own branches; every other value, including 2, falls to the
        // GiveawayListFragment branch.
        when (op) {
            1 -> {
                val fragment = target as AssociateListFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Posts an empty bundle under this key through the parent fragment manager, so
                    // any listener registered for the key is notified, then refreshes this list.
                    fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_UPDATE_ASSOCIATION", Bundle())
                    fragment.presenter.refresh()
                }
            }

            3 -> {
                val fragment = target as ThankLetterSettingsFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // API 33 and up read the extra through ParcelableExtras, older versions
                        // through the untyped getParcelableExtra; either result is cast to a
                        // nullable ClapAcknowledge.
                        val acknowledge = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ParcelableExtras.getClapAcknowledge(data)
                        } else {
                            data.getParcelableExtra<Parcelable>("CLAP_ACKNOWLEDGE")
                        }) as ClapAcknowledge?
                        if (acknowledge != null) {
                            // Only a non-null acknowledge gets here: setInvisible is called on the
                            // binding's icon, the screen is marked modified, then the acknowledge
                            // is bound.
                            val thankCardLayout: ImageView = fragment.binding.icon
                            thankCardLayout.setInvisible()
                            fragment.setModified(true)
                            fragment.bindAcknowledge(acknowledge)
                        }
                    }
                }
            }

            else -> {
                val fragment = target as GiveawayListFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.presenter.reload()
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val payload = target as SystemBarInsets
        val barsInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Each flagged side takes the bar inset and the others keep their padding; with default
        // SystemBarInsets and bar insets 0, 63, 0, 126, left and right become 0 while top and
        // bottom stay as they were.
        view.setPadding(
            if (payload.applyStart) barsInsets.left else view.paddingLeft,
            if (payload.applyTop) barsInsets.top else view.paddingTop,
            if (payload.applyEnd) barsInsets.right else view.paddingRight,
            if (payload.applyBottom) barsInsets.bottom else view.paddingBottom
        )
        // Returned unchanged, so nothing is consumed here.
        return compat
    }

    override fun onRefresh() {
        when (op) {
            else -> {
                val fragment = target as MerchandiseFragment
                fragment.presenter.refresh()
            }
        }
    }
}
