/*
 * Lists the shows the user has liked, lets each one be unstarred from a dialog, and, when the
 * screen is closed, returns the ids that are no longer liked. onCreate reads the stored liked ids
 * into a fixed snapshot and a mutable working list, then asks the presenter to load those shows.
 * The presenter answers through onShowsLoaded, which appends rows to the adapter, and through
 * showStarDialog. The dialog edits the working list, and its close button saves that list and
 * removes the row of an unstarred show. The navigation icon compares the snapshot with the working
 * list and sends back the difference.
 */
package com.lorvinix.lorvinix.view.timetable

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.extensions.android.util.fullDate
import com.common.extensions.android.util.setWindowInsets
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.FestivalShow
import com.lorvinix.lorvinix.presenter.timetable.Presenter
import com.lorvinix.lorvinix.utils.dayOfMonth
import com.lorvinix.lorvinix.utils.monthOfYear
import com.lorvinix.lorvinix.utils.toHHmm
import com.lorvinix.lorvinix.utils.view.isShownIf
import com.lorvinix.lorvinix.utils.view.setSelectedState
import com.lorvinix.lorvinix.utils.view.setupRecyclerView
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.timetable.LikedShowsAdapter
import com.lorvinix.lorvinix.view.festival.NotificationCallback
import com.lorvinix.lorvinix.view.festival.TimetableView
import javax.inject.Inject
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class LikedShowsActivity : BaseActivity(), TimetableView, LikedShowsAdapter.Listener {
    /**
     * Each of these getters runs findViewById on every access, so the views are looked up again
     * each time rather than cached.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbar_layout: AppBarLayout get() = findViewById(R.id.toolbar_layout)
    private val recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
    private val noContent: LinearLayout get() = findViewById(R.id.noContent)


    /**
     * Set once in onCreate and never changed afterwards; the close handler compares it with
     * likedShowIds to find which shows were unstarred.
     */
    private lateinit var originShowIds: List<Int>
    /**
     * The dialog changes this list, and its current contents are what get saved and what the
     * presenter uses for alarms.
     */
    private val likedShowIds = mutableListOf<Int>() // to record liked shows data
    @Inject
    lateinit var presenter: Presenter<TimetableView>
    private var adapter: LikedShowsAdapter? = null
    override fun getScreenName() = "Liked shows"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liked_shows)

        // init toolbar
        toolbar.title = getString(R.string.timetable_star_shows_title)
        toolbar.setNavigationOnClickListener {
            // ids that were liked before but are no longer liked
            val removeShowIds = originShowIds.filter {
                !likedShowIds.contains(it)
            }
            // The extra is put on this activity's own launching intent, which is then returned as
            // the result data; the caller has to match result code 5555.
            intent.putExtra("LIKED_SHOWS", removeShowIds.toIntArray())
            setResult(5555, intent)
            finish()
        }
        toolbar.setNavigationIcon(R.drawable.icon_sv_close)
        setWindowInsets(toolbar_layout)

        // init recyclerview
        recyclerview.setupRecyclerView()
        recyclerview.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = LikedShowsAdapter(notificationOnOffManager,this)

        adapter = recyclerview.adapter as LikedShowsAdapter

        noContent.findViewById<TextView>(R.id.empty_content_warning_text).text = getString(R.string.timetable_star_shows_empty)

        // init presenter
        presenter.attachView(this)

        // likedShowIds gets its own copy through addAll, so later adds and removes on it do not
        // change the originShowIds snapshot.
        likedShowIds.apply {
            // init liked shows data
            addAll(notificationOnOffManager.getLocalLikedShows())
            originShowIds = notificationOnOffManager.getLocalLikedShows()
        }

        // check if user has any liked show
        noContent.isShownIf(likedShowIds.isEmpty())

        // show schedule
        presenter.loadTimetable(likedShowIds)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Both notification handlers pass a NotificationCallback carrying the requested state to
     * performAction, log the change, and return false.
     */
    override fun onNotificationOff(): Boolean {
        performAction(1, NotificationCallback(this, false))
        analytics.turnFestivalNotification("1", false)
        return false
    }

    override fun onNotificationOn(): Boolean {
        performAction(1, NotificationCallback(this, true))
        analytics.turnFestivalNotification("1", true)
        return false
    }

    override fun onFestivalAlarmToggled(on: Boolean) {
        // The preference is written before the presenter is asked to switch alarms, and only the
        // ids liked at this moment are passed.
        notificationOnOffManager.preferences.edit().putBoolean("SHOW_FESTIVAL_ALARMS", on).apply()
        presenter.toggleShowAlarms(likedShowIds, on)
        val bundle = Bundle()
        bundle.putBoolean("notification", on)
        analytics.logEvent("festival_turn_notification_clicked", bundle)
    }

    override fun shareIntent(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /**
     * Loaded shows are appended, and the inserted count adds one row for each distinct start date,
     * because the adapter puts date labels between shows. For example, three shows on two dates
     * insert five rows starting at the old showCount. A show with no startTime adds no label. Row
     * 0 is then refreshed with a payload saying whether any shows exist.
     */
    override fun onShowsLoaded(shows: List<FestivalShow>) {
        adapter?.let {
            val startPosition = it.showCount()
            val newDateLabels = shows
                .mapNotNull { show -> show.startTime?.let { date -> date.fullDate() } }
                .distinct()
            it.shows.addAll(shows)
            it.notifyItemsInserted(startPosition, shows.size + newDateLabels.size)
            it.notifyItemChanged(0, it.shows.isNotEmpty())
        }
    }

    override fun showStarDialog(show: FestivalShow) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_timetable_star_shows, null)

        // dialog title
        dialogView.findViewById<TextView>(R.id.showTitle).text = show.name

        // stage
        dialogView.findViewById<TextView>(R.id.showStage).text = show.stage?.name
        // The stage color is stored without a leading '#'; a malformed value makes
        // Color.parseColor throw.
        show.stage?.color?.let { stageColor ->
            dialogView.findViewById<TextView>(R.id.showStage).background
                .setColorFilter(Color.parseColor("#$stageColor"),
                    PorterDuff.Mode.DARKEN)
        }

        // show date and time
        dialogView.findViewById<TextView>(R.id.showDate).text =
            "${show.startTime.dayOfMonth()}/${show.startTime.monthOfYear()} " +
            "(${show.startTime?.fullDate(dialogView.context)})"

        // Start and end times come from the nullable millisecond values of the dates, formatted by
        // toHHmm.
        dialogView.findViewById<TextView>(R.id.showTime).text =
            "${show.startTime?.time.toHHmm()} - ${show.endTime?.time.toHHmm()}"

        // to toggle between add and done button
        val switchGoingState = { isGoing: Boolean ->
            // update going state
            presenter.updateStarShows(isGoing, show)

            // set TextView text
            dialogView.findViewById<TextView>(R.id.showGoingButton).text =
                if (isGoing) resources.getString(R.string.timetable_star_shows_done_button)
                else resources.getString(R.string.timetable_star_shows_add_button)

            // set if TextView and its background is selected
            dialogView.findViewById<TextView>(R.id.showGoingButton)
                .setSelectedState(!isGoing)

            dialogView.findViewById<ImageView>(R.id.showGoingButtonBackground)
                .setSelectedState(!isGoing)

            show.id?.toInt()?.let {
                // add show's id to likedShowIds when toggle to star status
                if (isGoing && !likedShowIds.contains(it)) {
                    // The contains check keeps the list free of duplicate ids.
                    likedShowIds.add(it)
                }
                // remove show's id from likedShowIds when toggle to unstar status
                if (!isGoing && likedShowIds.contains(it)) {
                    // For a MutableList<Int>, Kotlin resolves remove(it) to removing the element
                    // with that value, not the item at that index.
                    likedShowIds.remove(it)
                }
            }
        }

        // initial state
        switchGoingState(true)

        // toggle state by click
        dialogView.findViewById<TextView>(R.id.showGoingButton).setOnClickListener {
            // The new going state is read from the clicked view's isActivated flag, so the
            // direction of the toggle depends on how setSelectedState marks the view.
            switchGoingState(it.isActivated)
        }

        // the button background toggles the state as well
        dialogView.findViewById<ImageView>(R.id.showGoingButtonBackground).setOnClickListener {
            switchGoingState(it.isActivated)
        }

        AlertDialog.Builder(this)
            .setView(dialogView)
            .setPositiveButton(R.string.simple_webview_close) { _, _ ->
                // remove the show from the list if it is no longer starred
                if (!likedShowIds.contains(show.id)) {
                    adapter?.let {
                        val positionToRemove = it.shows.indexOf(show)
                        if (positionToRemove != -1) {
                            // remove show from ShowList
                            val showIndex = it.shows.indexOf(show)
                            it.shows.removeAt(showIndex)

                            // check if the date of this show still has a label on Timetable
                            val dateLabelIndex = it.dateLabels().indexOfFirst {datePair ->
                                datePair.second == show.startTime?.fullDate()
                            }

                            // For example, showIndex 2 with dateLabelIndex 1 removes position 2 +
                            // 1 + 1 + 1 = 5.
                            if (dateLabelIndex != -1) {
                                // position 0 is the summary, followed by one label per date up to this show
                                it.removeItem(showIndex + 1 + dateLabelIndex + 1)
                            } else {
                                // refresh the summary at position 0 and the whole list
                                it.notifyItemChanged(0, it.shows.isNotEmpty())
                                // When no label matches, the whole list is redrawn instead of one
                                // row being removed.
                                it.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // The working list is saved every time the dialog closes, even when nothing was
                // toggled.
                notificationOnOffManager.setLocalLikedShows(likedShowIds)

                // The empty view follows the liked ids, not the number of rows in the adapter.
                noContent.isShownIf(likedShowIds.isEmpty())
            }
            .setCancelable(false)
            .create()
            .show()
    }
}
