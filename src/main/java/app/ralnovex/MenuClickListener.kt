package app.ralnovex

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import app.fragments.AssociateListFragment

// Shared listener; [kind] selects which toolbar menu behaviour runs.
class MenuClickListener(
    private val owner: Any?,
    private val value: Any?,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener,
    ListenerSet.Event<AnalyticsListener>,
    SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Each entry point casts owner and value to its own types. An instance only works through the
     * entry point its arguments were built for; any other call throws ClassCastException.
     */
    override fun execute(): Any? = Uploader.h(owner as Uploader, value as HashMap<*, *>)

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.T(owner as AnalyticsListener.EventTime, value as DecoderCounters, listener)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Kind 0 opens the venue activity popup. Every other value launches the association
        // screen, so no kind is left unhandled.
        when (kind) {
            0 -> {
                val fragment = owner as VenueActivityParticipatedFragment
                val toolbar = value as MaterialToolbar

                val popupMenu = PopupMenu(fragment.baseActivity, toolbar.findViewById(R.id.toolbar))
                popupMenu.inflate(R.menu.venue_activity_menu)
                // The toolbar and fragment are passed in this order to match
                // PopupMenuItemListener's target and value.
                popupMenu.setOnMenuItemClickListener(PopupMenuItemListener(toolbar, fragment))
                popupMenu.show()
                // Returning true marks the click as consumed.
                return true
            }
            else -> {
                val fragment = owner as AssociateListFragment
                val toolbar = value as MaterialToolbar
                fragment.associationLauncher.launch(Intent(toolbar.context, AssociationActivity::class.java))
                return true
            }
        }
    }
}
