/*
 * Lists the shows the user has liked, lets them toggle each show's going state in a dialog, and
 * reports which likes were removed when the screen closes. In onCreate the liked IDs are loaded
 * from likedShowsStore(), resolved through the presenter's showRepository, sorted by start time
 * and passed to appendShows. The dialog edits likedShowIds, which is shared with onCreate, the
 * navigation listener and setNotificationEnabled. Closing the dialog saves likedShowIds and, if
 * the show is no longer liked, removes its row from the adapter.
 */
package com.lorvinix.lorvinix.view.activity.timetable

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.BaseActivity
import client.android.app.ui.action.notification.NotificationCallback
import client.android.app.ui.action.notification.ShowsNotificationListener
import client.android.app.ui.adapter.timetable.LikedShowsAdapter
import app.mvp.BasePresenter
import client.android.app.presenter.timetable.LikedShowsPresenter
import client.android.app.presenter.timetable.LikedShowsPresenterImpl
import client.android.app.presenter.timetable.ShowStartTimeComparator
import client.android.app.util.DateUtils
import client.android.app.util.view.beGone
import client.android.app.util.view.beVisible
import app.util.setActivatedState
import client.android.app.util.view.setVisibleIf
import client.common.util.ext.android.applyStatusBarInset
import client.common.util.ext.android.formatDate
import client.common.util.ext.android.getAppContext

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.FestivalShow

import javax.inject.Inject
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout


/**
 * Each access calls findViewById on the receiver again, so these are used on the inflated dialog
 * layout, not cached.
 */
private val View.showTitle: TextView get() = findViewById(R.id.showTitle)
private val View.showStage: TextView get() = findViewById(R.id.showStage)
private val View.showDate: TextView get() = findViewById(R.id.showDate)
private val View.showTime: TextView get() = findViewById(R.id.showTime)
private val View.showGoingButton: TextView get() = findViewById(R.id.showGoingButton)
private val View.showGoingButtonBackground: ImageView get() = findViewById(R.id.showGoingButtonBackground)

class LikedShowsActivity :
    BaseActivity(), ShowsNotificationListener, LikedShowsAdapter.OnShowClickListener {
    // Looked up on every access; the views exist only after setContentView in onCreate.
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbar_layout: AppBarLayout get() = findViewById(R.id.toolbar_layout)
    private val recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
    private val noContent: LinearLayout get() = findViewById(R.id.noContent)


    @Inject
    lateinit var presenter: LikedShowsPresenter
    // Assigned in onCreate; while null, appendShows and the dialog's row removal do nothing.
    private var adapter: LikedShowsAdapter? = null

    // Snapshot of the IDs liked when the screen opened, compared against likedShowIds on exit.
    private lateinit var originShowIds: List<Int>
    private val likedShowIds = mutableListOf<Int>()

    // Runs action 1 with an enabling NotificationCallback and logs the toggle; both handlers
    // return false.
    override fun onShowsNotificationOn(): Boolean {
        runAction(1,
            NotificationCallback(this, true)
        )
        tracker().logToggle("1", true)

        return false
    }

    override fun onShowsNotificationOff(): Boolean {
        runAction(1,
            NotificationCallback(this, false)
        )
        tracker().logToggle("1", false)

        return false
    }

    @SuppressLint("SetTextI18n")
    override fun showStarDialog(show: FestivalShow) {
        val starDialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_timetable_star_shows, null)
        starDialogLayout.showTitle.text = show.name
        starDialogLayout.showStage.text = show.stage?.name

        // The stored colour lacks the leading '#', so it is prefixed before Color.parseColor,
        // which throws on a malformed value.
        show.stage?.color?.let { starDialogLayout.showStage.background.setColorFilter(Color.parseColor("#$it"), PorterDuff.Mode.DARKEN) }

        // Renders as day/month followed by the formatted date in parentheses.
        starDialogLayout.showDate.text =
            "${DateUtils.getDay(show.startTime)}/${DateUtils.getMonth(
                show.startTime
            )} (${show.startTime?.formatDate(starDialogLayout.context)})"
        starDialogLayout.showTime.text =
            "${DateUtils.formatTime(show.startTime?.time)} - ${DateUtils.formatTime(show.endTime?.time)}"

        val goingToggle = object {
            // Writes the going state to favorites, sets the button text and stores the inverse of
            // the state as the activated flag, then adds or removes the show ID so that
            // likedShowIds holds no duplicates; shows without an id only change the button.
            fun applyGoingState(state: Boolean) {
                (presenter as LikedShowsPresenterImpl).favorites.setGoing(show, going = state)

                starDialogLayout.showGoingButton.text = resources.getString(
                    when (state) {
                        true -> R.string.timetable_star_shows_done_button
                        false -> R.string.timetable_star_shows_add_button
                    }
                )
                starDialogLayout.showGoingButton.setActivatedState(!state)
                starDialogLayout.showGoingButtonBackground.setActivatedState(!state)

                if (show.id != null) {
                    if (state && !likedShowIds.contains(show.id)) {
                        likedShowIds.add(show.id)
                    }
                    if (!state && likedShowIds.contains(show.id)) {
                        likedShowIds.remove(show.id)
                    }
                }
            }
        }
        // Opening the dialog marks the show as going, so it stays liked unless the user toggles it
        // off.
        goingToggle.applyGoingState(true)

        // The current activated flag is passed as the new state: an activated button means not
        // going, so one click sets going and the next clears it.
        starDialogLayout.showGoingButton.setOnClickListener {
            goingToggle.applyGoingState(
                starDialogLayout.showGoingButton.isActivated
            )
        }
        starDialogLayout.showGoingButtonBackground.setOnClickListener {
            goingToggle.applyGoingState(
                starDialogLayout.showGoingButtonBackground.isActivated
            )
        }

        // Not cancelable, so the close button is the only exit and the save below always runs.
        AlertDialog.Builder(this)
            .setView(starDialogLayout)
            .setCancelable(false)
            .setPositiveButton(R.string.simple_webview_close) { _, _ ->
                if (!likedShowIds.contains(show.id)) {
                    adapter?.apply {
                        if (shows.indexOf(show) != -1) {
                            val index = shows.indexOf(show)
                            shows.removeAt(index)

                            val dateKey = dateKeys().indexOfFirst {
                                it.second == show.startTime?.formatDate(getAppContext())
                            }
                            if (dateKey != -1) {
                                // The adapter position is the show's list index plus the date
                                // key's index plus two; for example, index 3 under date key 1
                                // gives position 6.
                                removeItemAt(index + dateKey + 2)
                            } else {
                                // With no matching date key, the first row is refreshed with a
                                // payload saying whether any shows remain, and the whole list is
                                // redrawn.
                                notifyItemChanged(0, shows.isNotEmpty())
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

                likedShowsStore().save(likedShowIds)

                // The empty-state view is shown only once no liked IDs remain.
                noContent.setVisibleIf(likedShowIds.isEmpty())
            }
            .show()
    }

    override fun appendShows(shows: List<FestivalShow>) {
        adapter?.let {
            val start = it.itemCount()

            // One row is inserted per show plus one per distinct non-null start date; for example,
            // 5 shows on 2 dates insert 7 rows.
            val itemCount = shows.map { show ->
                show.startTime?.formatDate(getAppContext())
            }.filterNotNull().toSet()
                .toList().size + shows.size

            it.shows.addAll(shows)

            it.insertRange(start, itemCount)
            // Refreshes the first row with a payload saying whether the adapter now has any shows.
            it.notifyItemChanged(0, it.shows.isNotEmpty())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liked_shows)
        toolbar.title = getString(R.string.timetable_star_shows_title)
        toolbar.setNavigationOnClickListener {
            // Returns only the IDs that were unliked here; for example, origin [1, 2, 3] and liked
            // [1, 3] give [2], sent with result code 5555.
            val result = originShowIds.filterNot { likedShowIds.contains(it) }
            intent.putExtra("LIKED_SHOWS", result.toIntArray())
            setResult(5555, intent)
            finish()
        }
        toolbar.setNavigationIcon(R.drawable.icon_sv_close)
        applyStatusBarInset(toolbar_layout)

        recyclerview.beVisible()
        recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerview.adapter = LikedShowsAdapter(likedShowsStore(), this)
        adapter = recyclerview.adapter as LikedShowsAdapter

        noContent.apply {
            findViewById<TextView>(R.id.empty_content_warning_text).text = getString(R.string.timetable_star_shows_empty)
        }

        // Loaded twice, so likedShowIds is the editable list and originShowIds keeps the starting
        // set.
        likedShowIds.addAll(likedShowsStore().load())
        originShowIds = likedShowsStore().load()

        when {
            likedShowIds.isEmpty() -> noContent.beVisible()
            else -> noContent.beGone()
        }

        // IDs the repository cannot resolve are dropped before the shows are sorted by
        // ShowStartTimeComparator.
        val shows = (presenter as LikedShowsPresenterImpl).run {
            likedShowIds.mapNotNull { showRepository.findShow(it) }.sortedWith(ShowStartTimeComparator())
        }

        (presenter as LikedShowsPresenterImpl).view.appendShows(shows)
    }

    // Clears the presenter's disposables when the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()

        (presenter as BasePresenter<*>).disposables.clear()
    }

    // Stores the alarm preference, then applies the same going state to every liked show the
    // repository resolves, then logs the change.
    override fun setNotificationEnabled(enabled: Boolean) {
        likedShowsStore().prefs.edit { putBoolean("SHOW_FESTIVAL_ALARMS", enabled) }

        val shows = (presenter as LikedShowsPresenterImpl).run {
            likedShowIds.mapNotNull { showRepository.findShow(it) }
        }

        shows.forEach {
            (presenter as LikedShowsPresenterImpl).favorites.setGoing(
                it,
                going = enabled
            )
        }

        val bundle = Bundle().apply { putBoolean("notification", enabled) }
        tracker().logEvent("festival_turn_notification_clicked", bundle)
    }

    // Wraps the given intent in a chooser titled with the share string.
    override fun shareIntent(intent: Intent) {
        val activityIntent = Intent.createChooser(intent, getString(R.string.share))
        startActivity(activityIntent)
    }

    override fun getScreenName() = "Liked shows"
}
