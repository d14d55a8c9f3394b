/*
 * Runs a festival timetable screen: a horizontal day picker, a grid of shows laid out by stage and
 * time, and a dialog for starring a show. onCreate wires both RecyclerViews and then asks the
 * presenter to start. Choosing a day loads that day's shows from the festival manager's cache or
 * its API, and showFestivalShows turns the list into show and gap periods for the adapter and
 * layout manager. The liked show ids are kept in memory and written to likedShowsStore when the
 * star dialog closes. Every presenter call casts to TimetablePresenter, so the injected presenter
 * must be that class.
 */
package com.lorvinix.lorvinix.view.activity.timetable

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.data.FestivalShowsMapper
import com.lorvinix.lorvinix.model.domain.EmptyPeriod
import com.lorvinix.lorvinix.model.domain.FestivalDay
import com.lorvinix.lorvinix.model.domain.FestivalShow
import com.lorvinix.lorvinix.model.domain.Period
import com.lorvinix.lorvinix.model.domain.ShowPeriod
import com.lorvinix.lorvinix.presenter.base.BasePresenter
import com.lorvinix.lorvinix.presenter.timetable.FestivalShowsCallback
import com.lorvinix.lorvinix.presenter.timetable.TimetablePresenter
import com.lorvinix.lorvinix.presenter.timetable.TimetablePresenterInterface
import com.lorvinix.lorvinix.utils.DateFormatUtils
import com.lorvinix.lorvinix.utils.FestivalShowsConsumer
import com.lorvinix.lorvinix.utils.FestivalShowsErrorConsumer
import com.lorvinix.lorvinix.utils.SpaceItemDecoration
import com.lorvinix.lorvinix.utils.disposedBy
import com.lorvinix.lorvinix.utils.extension.dpToPx
import com.lorvinix.lorvinix.utils.extension.hide
import com.lorvinix.lorvinix.utils.extension.setActivatedState
import com.lorvinix.lorvinix.utils.extension.show
import com.lorvinix.lorvinix.utils.rx.ApiErrorTransformer
import com.lorvinix.lorvinix.utils.rx.ObserveOnMainTransformer
import com.lorvinix.lorvinix.utils.rx.SubscribeOnIoTransformer
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.adapter.timetable.FestivalCalendarAdapter
import com.lorvinix.lorvinix.view.adapter.timetable.TimetableAdapter
import com.lorvinix.lorvinix.view.contract.timetable.TimetableViewInterface
import com.lorvinix.lorvinix.view.decoration.timetable.StageColumnItemDecoration
import com.lorvinix.lorvinix.view.decoration.timetable.TimeCodeItemDecoration
import com.lorvinix.lorvinix.view.decoration.timetable.TimetableScrollSyncHelper
import com.lorvinix.lorvinix.view.widget.timetable.TimetableLayoutManager


import unnamed.ShowTimeComparator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Each access runs findViewById again on the inflated dialog view; nothing is cached between
 * reads.
 */
private val View.showTitle: TextView get() = findViewById(R.id.showTitle)
private val View.showStage: TextView get() = findViewById(R.id.showStage)
private val View.showDate: TextView get() = findViewById(R.id.showDate)
private val View.showTime: TextView get() = findViewById(R.id.showTime)
private val View.showGoingButton: TextView get() = findViewById(R.id.showGoingButton)
private val View.showGoingButtonBackground: ImageView get() = findViewById(R.id.showGoingButtonBackground)

/**
 * Acts as the view for the presenter and as the click listener for both the calendar adapter and
 * the timetable adapter.
 */
class TimetableActivity : BaseActivity(),
        TimetableViewInterface,
        FestivalCalendarAdapter.Listener,
        TimetableAdapter.Listener {
    // Like the other view properties below, this runs a fresh findViewById on every read, so it is
    // only valid after setContentView in onCreate.
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val contentTimetable: View get() = findViewById(R.id.contentTimetable)
    private val calendarRecyclerView: RecyclerView get() = findViewById(R.id.calendarRecyclerView)
    private val timeTableRecyclerView: RecyclerView get() = findViewById(R.id.timeTableRecyclerView)
    private val retryButton: View get() = findViewById(R.id.retryButton)
    private val myStarShows: TextView get() = findViewById(R.id.myStarShows)
    // Not private, because NavigationClickListener shows this layout when retry is tapped.
    val retryLayout: FrameLayout get() = findViewById(R.id.retryLayout)


    // Must be assigned before onCreate reaches onViewCreated; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: TimetablePresenterInterface
    private var timetableAdapter: TimetableAdapter? = null

    private var timetableSyncHelper: TimetableScrollSyncHelper? = null

    private var calendarAdapter: FestivalCalendarAdapter? = null
    // Shared with the TimetableLayoutManager lambda, which reads periods[position] for each
    // adapter position, so this list must match the list last submitted to timetableAdapter.
    private val periods: MutableList<Period> = mutableListOf()
    // In-memory liked ids, filled from likedShowsStore in onCreate; add and remove below check
    // contains first, so an id appears at most once.
    private val likedShowIds: MutableList<Int> = mutableListOf()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timetable)

        // Loaded before the presenter starts, so the star flags computed in showFestivalShows
        // already reflect stored likes.
        likedShowIds.addAll(likedShowsStore().getLikedShowIds())

        c.m.e.j0.a.d.a(this, this.contentTimetable)

        // set toolbar navigation.
        toolbar.navigationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.b3), PorterDuff.Mode.MULTIPLY)
        toolbar.setNavigationOnClickListener(NavigationClickListener(0, this))
        toolbar.title = resources.getString(R.string.suggestionbar_tab_simplelife)

        // init calendar recycler view.
        calendarRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        calendarRecyclerView.adapter = FestivalCalendarAdapter(this)
        val itemDecoration = SpaceItemDecoration(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.playlist_column_vertical_marigin),
                0
        )
        calendarRecyclerView.addItemDecoration(itemDecoration)
        calendarAdapter = calendarRecyclerView.adapter as FestivalCalendarAdapter

        // init timetable recycler view.
        timetableSyncHelper = TimetableScrollSyncHelper()

        timeTableRecyclerView.apply {
            val timeCodeColumnWidth = resources.getDimensionPixelSize(R.dimen.timetable_time_code_width)
            // Two stage columns share the screen width minus 70dp; for example, 1080px wide at 3x
            // density gives (1080 - 210) / 2 = 435px per column.
            val boxWidth = (Resources.getSystem().displayMetrics.widthPixels - dpToPx(70f)) / 2
            // set timetable layout manager.
            val lm = TimetableLayoutManager(
                boxWidth,
                resources.getDimensionPixelSize(R.dimen.timetable_per_minute_height),
                { position ->
                    val period = periods[position]
                    // The layout manager places each item from this start, end and stage triple,
                    // so every Period must supply all three.
                    TimetableLayoutManager.PeriodRange(
                        period.getStartAt(),
                        period.getEndAt(),
                        period.getStageNumber()
                    )
                }
            )
            // Both decorations below are added after the layout manager, and the sync helper is
            // attached only once the adapter is set.
            layoutManager = lm

            // add time code decoration
            addItemDecoration(
                TimeCodeDecoration(
                    this,
                    layoutWidth = timeCodeColumnWidth,
                    perMinuteHeight = resources.getDimensionPixelSize(R.dimen.timetable_per_minute_height),
                    layoutPadding = resources.getDimension(R.dimen.spacing_normal),
                    lineColor = resources.getColor(R.color.b1),
                    textColor = resources.getColor(R.color.b4),
                    baseLineWidth = resources.getDimension(R.dimen.timetable_base_line_width),
                    activity = this@TimetableActivity
                )
            )

            // add stage name decoration
            addItemDecoration(
                ColumnDecoration(
                    this,
                    columnWidth = boxWidth,
                    columnHeight = resources.getDimensionPixelSize(R.dimen.timetable_column_height),
                    baseLineWidth = resources.getDimension(R.dimen.spacing_large),
                    lineColor = resources.getColor(R.color.b1),
                    columnTextColor = resources.getColor(R.color.w),
                    activity = this@TimetableActivity
                )
            )
            // set timetable adapter
            adapter = TimetableAdapter(this@TimetableActivity)

            // add scrolling sync for shows and stage.
            timetableSyncHelper?.attachToRecyclerView(this)
        }
        // Kept as a field so setStarAt and showFestivalShows can reach the adapter without casting
        // again.
        timetableAdapter = timeTableRecyclerView.adapter as TimetableAdapter

        // set click listener for retry button
        retryButton.setOnClickListener(NavigationClickListener(1, this))

        // liked shows
        updateStarShowsCount()
        // Opens the liked shows list; the ids it returns are handled in onActivityResult.
        myStarShows.setOnClickListener(NavigationClickListener(2, this))

        (presenter as TimetablePresenter).onViewCreated()
    }

    private fun updateStarShowsCount() {
        // Called after any change to likedShowIds so the count shown matches the in-memory list.
        myStarShows.text = resources.getString(R.string.timetable_star_shows_count, likedShowIds.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the scroll sync from the RecyclerView before the presenter's subscriptions are
        // disposed.
        timetableSyncHelper?.attachToRecyclerView(null)
        (presenter as BasePresenter).disposableComponent.dispose()
    }

    override fun onDateSelected(date: FestivalDay) {
        // A day whose id is null does nothing; otherwise the id becomes the presenter's
        // selectedDayId before any loading starts.
        date.getId()?.toInt()?.let { targetDate ->
            val timetablePresenter = presenter as TimetablePresenter
            timetablePresenter.selectedDayId = targetDate
            val festivalManager = timetablePresenter.festivalManager
            // isInfoChanged is compared with true, so a null value counts as unchanged.
            val isInfoChanged = timetablePresenter.isInfoChanged == true
            val showsCallback: (List<FestivalShow>) -> Unit = FestivalShowsCallback(timetablePresenter)

            // use the cached shows unless the festival info has changed
            val cachedShows = festivalManager.showsCache.get(targetDate)
            // A cache hit is used only while the festival info is unchanged; after the user
            // accepts the update dialog, isInfoChanged is true and every day is fetched again.
            if (cachedShows != null && !isInfoChanged) {
                showsCallback(cachedShows)
            } else {
                // The fetched shows go to FestivalShowsConsumer with the manager, callback and day
                // id, and the subscription is owned by the festival manager's disposables, not the
                // presenter's.
                festivalManager.apiManager.endpoint.getFestivalShow(targetDate)
                        .c(FestivalShowsMapper)
                        .a(SubscribeOnIoTransformer)
                        .a(ObserveOnMainTransformer)
                        .a(ApiErrorTransformer)
                        .a(FestivalShowsConsumer(festivalManager, showsCallback, targetDate), FestivalShowsErrorConsumer)
                        .disposedBy(festivalManager.disposableComponent)
            }
        }
    }

    // Position is used to look up the show in the festival manager, and index is its place in
    // periods; the dialog quietly does nothing if the show is not found.
    override fun showStarShowDialog(position: Int, star: Boolean, index: Int) {
        val show: FestivalShow = (presenter as TimetablePresenter).festivalManager.getShow(position) ?: return

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_timetable_star_shows, null)
        dialogView.showTitle.text = show.getName()
        dialogView.showStage.text = show.getStage()?.getName()
        // The stage color is stored without a leading '#'. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        dialogView.showStage.background.setColorFilter(Color.parseColor("#${show.getStage()?.getColor()}"), PorterDuff.Mode.DARKEN)
        dialogView.showDate.text = "${DateFormatUtils.formatMonth(show.getStartTime())}/${DateFormatUtils.formatDay(show.getStartTime())} (${show.getStartTime()?.let { c.m.e.j0.a.d.a(it, dialogView.context) }})"
        // Shows the start and end times as a "start - end" range, each formatted with
        // DateFormatUtils.formatTime.
        dialogView.showTime.text = "${DateFormatUtils.formatTime(show.getStartTime()?.time)} - ${DateFormatUtils.formatTime(show.getEndTime()?.time)}"

        // Updates the button label and state, and adds or removes the show id in likedShowIds
        // right away; the change is saved only when the dialog's close button runs.
        fun activateButton(active: Boolean) {
            dialogView.showGoingButton.text = resources.getString(
                if (active) {
                    R.string.timetable_star_shows_done_button
                } else {
                    R.string.timetable_star_shows_add_button
                }
            )
            // The views get the inverse of the star flag, which GoingButtonClickListener reads
            // back as the next value to apply.
            dialogView.showGoingButton.setActivatedState(!active)
            dialogView.showGoingButtonBackground.setActivatedState(!active)
            show.getId()?.let { id ->
                if (active && !likedShowIds.contains(id)) {
                    likedShowIds.add(id)
                }
                if (!active && likedShowIds.contains(id)) {
                    likedShowIds.remove(id)
                }
            }
        }

        // set button view
        activateButton(star)

        // set button listener
        dialogView.showGoingButton.setOnClickListener(GoingButtonClickListener(0, ::activateButton))
        // Either the label or its background toggles the star. The listener passes the view's
        // current activated flag, which activateButton set to !active. So while the show is
        // starred, a click passes false and unstars it.
        dialogView.showGoingButtonBackground.setOnClickListener(GoingButtonClickListener(1, ::activateButton))

        AlertDialog.Builder(this).apply {
            setView(dialogView)
            // Close is the only way out because the dialog is not cancelable. This keeps the save,
            // the count update and the timetable star update from being skipped.
            setNegativeButton(R.string.simple_webview_close) { _: DialogInterface, _: Int ->
                // save liked show ids
                likedShowsStore().saveLikedShowIds(likedShowIds)
                updateStarShowsCount()
                // Updates only the one timetable cell at index instead of rebuilding all periods.
                setStarAt(index, likedShowIds.contains(show.getId()))
                val isLiked = likedShowIds.contains(show.getId())
                (presenter as TimetablePresenter).showLikeManager.setShowLiked(show, isLiked)
                if (likedShowIds.contains(position)) {
                    analyticsManager().logEvent("festival_like_show", mapOf(
                            "festival_id" to "1",
                            "festival_show_id" to position.toString()
                    ))
                }
            }
            setCancelable(false)
        }.show()
    }

    // Throws IndexOutOfBoundsException if index is outside periods. Only a ShowPeriod gets its
    // star flag changed, but the item is redrawn either way.
    private fun setStarAt(index: Int, star: Boolean) {
        var convertedIndex = index

        // update period
        if (periods[convertedIndex] is ShowPeriod) {
            (periods[convertedIndex] as ShowPeriod).setStar(star)
            timetableAdapter?.submitList(periods)
        }

        // The star value is passed as the change payload for the adapter to use when it rebinds
        // the item.
        timetableAdapter?.notifyItemChanged(convertedIndex, star)
    }

    override fun showUpdateDialog() {
        AlertDialog.Builder(this).run {
            setMessage(R.string.timetable_update_message)
            // Accepting refetches the festival info and sets isInfoChanged so later day selections
            // skip the shows cache. Declining clears the flag, and both buttons reset the stored
            // setting.
            setPositiveButton(R.string.dialog_positive_yap, UpdateDialogClickListener(0, this@TimetableActivity))
            setNegativeButton(R.string.dialog_later, UpdateDialogClickListener(1, this@TimetableActivity))
            setCancelable(false)
            show()
        }
    }

    // first() throws NoSuchElementException on an empty list. The first day's shows are requested
    // before the calendar's data is replaced.
    override fun showFestivalDays(festivalDays: List<FestivalDay>) {
        onDateSelected(festivalDays.first())
        calendarAdapter?.setSelectedDate(festivalDays.first())
        calendarAdapter?.let {
            it.dates.clear()
            it.dates.addAll(festivalDays)
            it.notifyDataSetChanged()
        }
    }

    override fun showFestivalShows(shows: List<FestivalShow>) {
        // Clears the adapter before periods is emptied, so the adapter never holds the shared list
        // while it is being rebuilt.
        timetableAdapter?.submitList(null)
        periods.clear()
        val showPeriods = mutableListOf<ShowPeriod>()
        // Stays the unsorted show list with no gaps when no day bounds are found for the selected
        // day.
        var fixedPeriods: List<Period> = showPeriods
        shows.forEach {
            showPeriods.add(
                    ShowPeriod(
                            it.getName()!!,
                            likedShowIds.contains(it.getId()),
                            it.getId()!!,
                            Color.parseColor("#${it.getStage()!!.getColor()}"),
                            it.getStartTime()!!.time,
                            it.getEndTime()!!.time,
                            it.getStage()!!.getId()!!
                    )
            )
        }

        // insert empty periods
        if (showPeriods.isNotEmpty()) {
            // Shows are sorted with ShowTimeComparator(0) before gaps are computed, and the final
            // list is sorted with ShowTimeComparator(1).
            val orderedShows = showPeriods.sortedWith(ShowTimeComparator(0))
            // Ten minutes in milliseconds (600000), subtracted from the day's start so the grid
            // begins slightly before the day does.
            val timetableScrollPadding = 10 * 60 * 1000
            val firstShowTime = (presenter as TimetablePresenter).festivalManager.festivalInfo?.getDays()?.find {
                it.getId() == (presenter as TimetablePresenter).selectedDayId
            }?.getStartTime()?.time?.minus(timetableScrollPadding)
            val lastShowTime = (presenter as TimetablePresenter).festivalManager.festivalInfo?.getDays()?.find {
                it.getId() == (presenter as TimetablePresenter).selectedDayId
            }?.getEndTime()?.time

            if (firstShowTime != null && lastShowTime != null) {
                // Stage numbers are taken in the order they first appear among the sorted shows,
                // with duplicates removed.
                val stageNumbers: MutableList<Int> = orderedShows.map { it.getStageNumber() }.distinct().toMutableList()
                val newPeriods = mutableListOf<Period>()
                stageNumbers.forEach { stageNumber ->
                    val stageShows = orderedShows.filter { it.getStageNumber() == stageNumber }
                    // Per stage, this inserts a leading gap, the show, a trailing gap and a gap
                    // before the next show. For example, with the day from 17:50 to 23:00 and
                    // shows at 18:00 to 19:00 and 19:30 to 20:00, the stage gets gaps 17:50 to
                    // 18:00, 19:00 to 19:30 and 20:00 to 23:00.
                    stageShows.forEachIndexed { index, period ->
                        // if there is no show at first time.
                        if (index == 0 && period.getStartAt() > firstShowTime) {
                            newPeriods.add(EmptyPeriod(firstShowTime, period.getStartAt(), stageNumber))
                        }
                        newPeriods.add(period)
                        // if there is no show at last time.
                        if (index == stageShows.size - 1 && period.getEndAt() < lastShowTime) {
                            newPeriods.add(EmptyPeriod(period.getEndAt(), lastShowTime, stageNumber))
                        }
                        val next = stageShows.getOrNull(index + 1)
                        // Back-to-back shows whose end equals the next show's start get no gap
                        // between them.
                        if ((next != null) && period.getEndAt() != next.getStartAt()) {
                            newPeriods.add(EmptyPeriod(period.getEndAt(), next.getStartAt(), stageNumber))
                        }
                    }
                }
                fixedPeriods = newPeriods.sortedWith(ShowTimeComparator(1))
            }
        }
        periods.addAll(fixedPeriods)

        timeTableRecyclerView.let { recyclerView ->
            (recyclerView.layoutManager as TimetableLayoutManager).let {
                // Drops the layout manager's cached rectangles, views, columns and pending state
                // from the previous day, so positions are measured again from the new periods.
                it.itemRects.clear()
                it.attachedViews.clear()
                it.columnCache.clear()
                it.pendingState = null
            }

            timetableAdapter?.submitList(null)
            // Submits the rebuilt shared periods list after another null submit.
            timetableAdapter?.submitList(periods)
        }
    }

    override fun hideRetryLayout() {
        retryLayout.hide()
    }

    /**
     * Handles the navigation, retry and liked shows clicks.
     */
    private class NavigationClickListener(private val index: Int,
                                          private val activity: TimetableActivity) : View.OnClickListener {
        /**
         * Index selects the action: 0 goes back to HomeActivity and finishes, 1 shows the retry
         * layout and refetches the festival info, and 2 opens the liked shows list. Any other
         * index throws IllegalStateException.
         */
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // back to home.
                    Intent(activity, HomeActivity::class.java).also {
                        activity.startActivity(it)
                    }
                    activity.finish()
                }
                1 -> {
                    activity.retryLayout.show()
                    // retry to fetch.
                    (activity.presenter as TimetablePresenter).fetchFestivalInfo()
                }

                2 -> {
                    activity.startActivityForResult(Intent(activity, LikedShowsActivity::class.java), ACTION_LIKED_SHOWS)
                }
                else -> throw IllegalStateException()
            }
        }
    }

    private class UpdateDialogClickListener(private val index: Int,
                                            private val activity: TimetableActivity) : DialogInterface.OnClickListener {

        /**
         * Index 0 is the positive button and index 1 the negative one, matching the order in
         * showUpdateDialog.
         */
        override fun onClick(dialog: DialogInterface, id: Int) {
            when (index) {
                0 -> {
                    (activity.presenter as TimetablePresenter).fetchFestivalInfo()
                    (activity.presenter as TimetablePresenter).apply {
                        isInfoChanged = true
                        settings.put("KEY_SIMPLE_LIFE_INFO_CHANGED", null)
                    }
                }
                1 -> (activity.presenter as TimetablePresenter).apply {
                    isInfoChanged = false
                    settings.put("KEY_SIMPLE_LIFE_INFO_CHANGED", null)
                }
            }
        }
    }

    private class GoingButtonClickListener(private val index: Int,
                                           private val toggle: (Boolean) -> Unit): View.OnClickListener {

        override fun onClick(view: View) {
            // Applies the view's current activated flag as the new star state; the index field
            // plays no part in the result.
            toggle(view.isActivated)
        }
    }

    // Forwards the layout sizes and colors to TimeCodeItemDecoration.
    private class TimeCodeDecoration(view: RecyclerView,
                                     layoutWidth: Int,
                                     perMinuteHeight: Int,
                                     layoutPadding: Float,
                                     lineColor: Int,
                                     textColor: Int,
                                     baseLineWidth: Float,
                                     private val activity: TimetableActivity
    ) : TimeCodeItemDecoration(
            layoutWidth,
            perMinuteHeight,
            layoutPadding,
            lineColor,
            textColor,
            baseLineWidth
    )

    // Forwards the column sizes and colors to StageColumnItemDecoration.
    class ColumnDecoration(recyclerView: RecyclerView,
                           columnWidth: Int,
                           columnHeight: Int,
                           baseLineWidth: Float,
                           lineColor: Int,
                           columnTextColor: Int,
                           private val activity: TimetableActivity
    ) : StageColumnItemDecoration(
            columnWidth,
            columnHeight,
            baseLineWidth,
            lineColor,
            columnTextColor
    )

    companion object {
        @Suppress("PrivatePropertyName")
        private val ACTION_LIKED_SHOWS = 5555
    }

    override fun getScreenName(): String {
        return "Timetable"
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any result carrying data for this request code is
        // processed.
        if (requestCode == ACTION_LIKED_SHOWS && data != null) {
            val showIds = data.getIntArrayExtra("LIKED_SHOWS")
            // Each returned id is removed from the liked list, and its ShowPeriod, if one is on
            // screen, is shown unstarred. Ids with no matching period only change the list and the
            // count.
            showIds.forEach { id ->
                likedShowIds.remove(id)
                val index = periods.indexOfFirst { it is ShowPeriod && it.getId() == id }
                if (index != -1) {
                    setStarAt(index = index, star = false)
                }
            }
            updateStarShowsCount()
        }
    }
}
