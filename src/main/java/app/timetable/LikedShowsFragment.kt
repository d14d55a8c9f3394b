/*
 * Shows the liked shows of one venue activity, with a toolbar header, a list and an empty state.
 * The venue activity id is read from the fragment arguments in onCreate. onViewCreated then wires
 * the header and a ScheduleAdapter and asks the injected presenter to load the timetable. The
 * presenter answers through the LikedShowsView methods, while list events from
 * ScheduleAdapter.ScheduleListener go back to the presenter to like, unlike or share. The
 * presenter is detached in onDestroy.
 */
package app.timetable

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EmptyListBinding2
import app.binding.FragmentLikedShowsBinding
import app.binding.ToolbarContainerBinding
import app.compat.TimetableShareContract as LikedShowsContract
import app.schedule.ScheduleAdapter
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.gone
import app.util.visible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LikedShowsFragment : BaseFragment(),
    LikedShowsView,
    ScheduleAdapter.ScheduleListener {

    /**
     * Filled by injectOnce; it must be set before onViewCreated calls loadTimetable.
     */
    @Inject
    lateinit var presenter: LikedShowsContract

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        // The injected flag stops a repeated attach from injecting a second time.
        if (!injected) {
            injected = true
            (generatedComponent() as TimetableFragmentsInjector).injectLikedShowsFragment(this)
        }
    }

    /**
     * Assigned in onCreateView before any view callback reads it.
     */
    var binding: FragmentLikedShowsBinding by LifecycleAwareViewBinding(null)
        private set

    /**
     * When the arguments lack the key, the id becomes an empty string. With no arguments at all it
     * stays unset, and any read of it throws.
     */
    private lateinit var venueActivityId: String

    /**
     * Kept in a field so that presenter callbacks can update the list; it is null until
     * onViewCreated.
     */
    private var adapter: ScheduleAdapter? = null

    override fun getScreenName() = "Liked shows"

    override fun onFragmentStart() {

    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString(VENUE_ACTIVITY_ID, "")?.let { id ->
                venueActivityId = id
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_liked_shows, container, false)
        val content = ViewBindings.findChildViewById<View>(view, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content)
            )

        // Tracks the id of the first child view that could not be found
        var missingId = R.id.no_content
        // missingId is advanced just before each lookup, so the exception names the view that
        // failed. For example, a missing recyclerview leaves missingId at R.id.recyclerview.
        val noContent = ViewBindings.findChildViewById<DefaultEmpty>(content, missingId)
        if (noContent != null) {
            missingId = R.id.recyclerview
            val recyclerview = ViewBindings.findChildViewById<RecyclerView>(content, missingId)
            if (recyclerview != null) {
                missingId = R.id.included_header
                val header = ViewBindings.findChildViewById<View>(content, missingId)
                if (header != null) {
                    val headerBinding = ToolbarContainerBinding.bind(header)
                    val contentBinding = EmptyListBinding2(
                        content as LinearLayout,
                        noContent,
                        recyclerview,
                        headerBinding
                    )
                    // The binding is stored before returning so that onViewCreated can read it.
                    binding = FragmentLikedShowsBinding(view as CoordinatorLayout, contentBinding)
                    return binding.root
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + content.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.includedHeader.toolbar.root.apply {
            title = getString(R.string.liked_shows_title)
            setNavigationOnClickListener {
                baseActivity.onBackPressed()
            }
        }

        baseActivity.applyStatusBarPadding(binding.content.includedHeader.root)

        binding.content.recyclerview.apply {
            visible()

            layoutManager = LinearLayoutManager(requireContext())
            // The fragment itself is the listener, so adapter clicks land in the ScheduleListener
            // overrides below.
            adapter = ScheduleAdapter(
                preferenceManager,
                listener = this@LikedShowsFragment
            )
        }

        // The adapter is read back after the apply block because inside it the name adapter refers
        // to the RecyclerView's property, not this field.
        adapter = binding.content.recyclerview.adapter as ScheduleAdapter

        // Results come back through showShows or showEmptyState.
        presenter.loadTimetable(venueActivityId)
    }

    /**
     * Stores the switch under SHOW_FESTIVAL_ALARMS, then logs the change with the venue activity
     * id and the flag as the string "true" or "false".
     */
    override fun setFestivalAlarmsEnabled(enabled: Boolean) {
        preferenceManager.sharedPreferences.edit().putBoolean("SHOW_FESTIVAL_ALARMS", enabled).apply()
        val tracker = eventTracker
        val bundle = Bundle().apply {
            putString("venue_activity_id", venueActivityId)
            putString("receive_notification", if (enabled) "true" else "false")
        }
        tracker.logEvent("timetable_notification_switched", bundle)
    }

    /**
     * Before Android 12 (API 31) exact alarms need no runtime grant, so this returns true; from
     * Android 12 on it asks AlarmManager.
     */
    override fun canScheduleExactAlarms(): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) true else {
            with(baseActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager) {
                canScheduleExactAlarms()
            }
        }

    override fun showAlarmPermissionDialog() {
        // Below Android 12 there is no exact-alarm settings screen to send the user to, so no
        // dialog is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        // The positive button opens the exact-alarm settings through listener type 0. The negative
        // button shows a toast and closes the screen through DialogActionClickListener type 0.
        AlertDialog.Builder(baseActivity)
            .setMessage(getString(R.string.alarm_permission_dialog_title))
            .setPositiveButton(
                getString(R.string.alarm_permission_dialog_action),
                AlarmPermissionClickListener(this@LikedShowsFragment, 0)
            )
            .setNegativeButton(
                getString(R.string.cancel),
                DialogActionClickListener(this@LikedShowsFragment, 0)
            )
            .show()
    }

    override fun showEmptyState() {
        binding.content.noContent.visible()
        binding.content.recyclerview.gone()
    }

    override fun showShows(shows: List<Show>) {
        binding.content.recyclerview.visible()
        binding.content.noContent.gone()

        // The adapter's list is replaced in place and fully redrawn; this is skipped while the
        // adapter is null.
        adapter?.apply {
            this.shows.clear()
            this.shows.addAll(shows)
            notifyDataSetChanged()
        }
    }

    override fun updateAlarmState(position: Boolean) {
        // Rebinds only row 0, passing Pair(1, position) as the change payload instead of redrawing
        // the whole list.
        adapter?.notifyItemChanged(0, Pair(1, position))
    }

    /**
     * Both share paths render the same RecyclerView; onlyReminder chooses the variant, and the
     * export event records which one was used.
     */
    override fun onCreateTimetableClicked() {
        presenter.shareTimetableImage(
            context = requireContext(),
            recyclerView = binding.content.recyclerview,
            onlyReminder = false
        )

        eventTracker.logTimetableExport(false)
    }

    override fun onReminderClicked() {
        presenter.shareTimetableImage(
            context = requireContext(),
            recyclerView = binding.content.recyclerview,
            onlyReminder = true
        )

        eventTracker.logTimetableExport(true)
    }

    /**
     * Turning the reminder on likes the venue activity and turning it off unlikes it.
     */
    override fun onReminderToggled(enabled: Boolean) {
        if (enabled) {
            presenter.likeVenueActivity(venueActivityId)
        } else {
            presenter.unlikeVenueActivity(venueActivityId)
        }
    }

    /**
     * The clicked show is passed as a Parcelable under "SHOW" to a child VenueShowFragment.
     */
    override fun onShowClicked(show: Show) {
        val args = Bundle().apply {
            putParcelable("SHOW", show)
        }
        addChildFragment(VenueShowFragment().apply { arguments = args })
    }

    /**
     * Wraps the presenter's share intent in a system chooser titled with the share_via string.
     */
    override fun openShareSheet(shareIntent: android.content.Intent) {
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
    }

    companion object {
        /**
         * The argument key that onCreate reads for the venue activity id.
         */
        const val VENUE_ACTIVITY_ID = "VENUE_ACTIVITY_ID"
    }
}
