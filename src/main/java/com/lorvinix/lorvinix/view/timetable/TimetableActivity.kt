/*
 * Shows a festival timetable: a horizontal strip of festival days above a grid where each period
 * is placed by its start time, end time and stage number. The presenter is attached at the end of
 * onCreate and dropped in onDestroy, and between those it drives the screen through
 * setFestivalDays, setFestivalShows, showRetry and showUpdateDialog. Starred show ids are copied
 * from dataManager at creation. The show dialog edits that in-memory list and writes it back when
 * closed, while the liked-shows screen's result unstars ids. The periods list is shared by the
 * layout manager's lookup lambda, the adapter and setPeriodStar, so all three index the same
 * positions.
 */
package com.lorvinix.lorvinix.view.timetable

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvinix.lorvinix.view.adapter.timetable.FestivalCalendarAdapter
import com.lorvinix.lorvinix.view.adapter.timetable.TimetableAdapter
import com.lorvinix.lorvinix.view.decoration.timetable.BaseBaseLineDecoration
import com.lorvinix.lorvinix.view.decoration.timetable.BaseTimeCodeDecoration
import com.lorvinix.lorvinix.view.decoration.timetable.TimetableHelper
import com.lorvinix.lorvinix.view.contract.TimetableView2
import app.ui.BaseActivity
import com.lorvinix.lorvinix.presenter.timetable.TimetablePresenterHolder
import com.lorvinix.lorvinix.utils.ItemSpacingDecoration
import com.lorvinix.lorvinix.utils.DateUtils
import com.lorvinix.lorvinix.utils.view.ViewUtils
import com.lorvinix.lorvinix.helper.WindowInsetsHelper

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.EmptyPeriod
import com.lorvinix.lorvinix.model.domain.FestivalDay
import com.lorvinix.lorvinix.model.domain.FestivalShow
import com.lorvinix.lorvinix.model.domain.Period
import com.lorvinix.lorvinix.model.domain.ShowPeriod
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.timetable.TimetableLayoutManager
import androidx.appcompat.widget.Toolbar


/**
 * Also receives callbacks from both adapters: onFestivalDayClick from the day strip and
 * onShowClick from the timetable grid.
 */
class TimetableActivity : BaseActivity(), TimetableView2, FestivalCalendarAdapter.FestivalCalendarListener, TimetableAdapter.TimetableListener {
    /**
     * Each of these getters calls findViewById on every access, so none may be read before
     * setContentView in onCreate.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val contentTimetable: View get() = findViewById(R.id.contentTimetable)
    private val calendarRecyclerView: RecyclerView get() = findViewById(R.id.calendarRecyclerView)
    private val timeTableRecyclerView: RecyclerView get() = findViewById(R.id.timeTableRecyclerView)
    private val retryButton: View get() = findViewById(R.id.retryButton)
    private val myStarShows: TextView get() = findViewById(R.id.myStarShows)


    /**
     * Must be assigned before onCreate reaches presenter.take, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TimetablePresenterHolder<TimetableView2>

    /**
     * The layout manager lambda reads this list by adapter position, so its order must always
     * match the list last submitted to timetableAdapter.
     */
    private val periods = mutableListOf<Period>()
    /**
     * A List<Int>, so remove(Int) would remove by index. Removals below pass Integer.valueOf to
     * remove by value.
     */
    private val starShowIds = mutableListOf<Int>()

    private var festivalCalendarAdapter: FestivalCalendarAdapter? = null

    private var timetableAdapter: TimetableAdapter? = null

    private var timetableHelper: TimetableHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timetable)

        // A snapshot taken at creation. Later changes reach dataManager only when the show
        // dialog's close button runs.
        starShowIds.addAll(dataManager.starShowIds)

        WindowInsetsHelper.setupWindow(this, contentTimetable)

        toolbar.navigationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.b3), PorterDuff.Mode.MULTIPLY)
        // Type 0 opens HomeActivity and finishes this screen instead of simply popping back.
        toolbar.setNavigationOnClickListener(ToolbarClickListener(0, this))
        toolbar.title = resources.getString(R.string.suggestionbar_tab_simplelife)

        calendarRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        calendarRecyclerView.adapter = FestivalCalendarAdapter(this)
        calendarRecyclerView.addItemDecoration(ItemSpacingDecoration(0, 0, resources.getDimensionPixelOffset(R.dimen.playlist_column_vertical_marigin), 0))
        festivalCalendarAdapter = calendarRecyclerView.adapter as FestivalCalendarAdapter

        timetableHelper = TimetableHelper()

        // RecyclerView for Time Table
        val timeColumnWidth = resources.getDimensionPixelSize(R.dimen.timetable_time_code_width)
        // Uses the full display width, not the window width. For example, if 70dp converts to
        // 210px on a 1080px display, availableWidth is 870 and each of the two stage columns is
        // 435px wide.
        val availableWidth = Resources.getSystem().displayMetrics.widthPixels - ViewUtils.conversionDpToPx(timeTableRecyclerView, 70f)
        var columnWidth = availableWidth / 2
        val minuteSize = resources.getDimensionPixelSize(R.dimen.timetable_per_minute_height)
        // The lambda turns an adapter position into PeriodInfo by reading periods at that
        // position, so the layout manager never sees the adapter's items directly.
        timeTableRecyclerView.layoutManager = TimetableLayoutManager(
                columnWidth, minuteSize,
                { position: Int ->
                    val period = periods[position]
                    TimetableLayoutManager.PeriodInfo(period.startAt, period.endAt, period.stageNumber)
                })

        // The arguments fill BaseTimeCodeDecoration's parameters in order: spacing_normal as text
        // size, b1 as text colour, b4 as guideline colour and timetable_base_line_width as
        // guideline width.
        timeTableRecyclerView.addItemDecoration(TimeCodeDecoration(timeTableRecyclerView, timeColumnWidth, minuteSize, resources.getDimension(R.dimen.spacing_normal), resources.getColor(R.color.b1), resources.getColor(R.color.b4),
                resources.getDimension(R.dimen.timetable_base_line_width)))

        // Recomputes the same value as above, availableWidth / 2.
        columnWidth = availableWidth / 2
        val columnHeight = resources.getDimensionPixelSize(R.dimen.timetable_column_height)
        val columnMargin = resources.getDimension(R.dimen.spacing_large)
        // The value named columnRadius is read from a colour resource and fills the decoration's
        // color parameter, while columnMargin fills its corner parameter.
        val columnRadius = resources.getColor(R.color.b1)
        val columnBoarderColor = resources.getColor(R.color.w)
        timeTableRecyclerView.addItemDecoration(BaseLineDecoration(timeTableRecyclerView, columnWidth, columnHeight, columnMargin, columnRadius, columnBoarderColor))

        timeTableRecyclerView.adapter = TimetableAdapter(this)
        // Attached after the adapter is set. The matching detach with null happens in onDestroy.
        timetableHelper?.attachToRecyclerView(timeTableRecyclerView)
        timetableAdapter = timeTableRecyclerView.adapter as TimetableAdapter

        // Type 1 hides the retry overlay and asks the presenter to fetch the timetable again.
        retryButton.setOnClickListener(ToolbarClickListener(1, this))

        // Sets the starred-count label from the snapshot before any presenter data arrives.
        renewMyStarShow()
        myStarShows.setOnClickListener(ToolbarClickListener(2, this))

        // Called last, so presenter callbacks can rely on the adapters, decorations and layout
        // manager already existing.
        presenter.take(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the helper before the presenter is dropped, so it no longer holds the
        // RecyclerView.
        timetableHelper?.attachToRecyclerView(null)
        presenter.drop()
    }

    /**
     * The type code selects the action, and an unknown code does nothing. The context is cast to
     * TimetableActivity, so any other object throws ClassCastException on click.
     */
    private class ToolbarClickListener(val type: Int, val context: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val intent = Intent(context as TimetableActivity, HomeActivity::class.java)
                    context.startActivity(intent)
                    context.finish()
                }
                1 -> {
                    val retryLayout = (context as TimetableActivity).findViewById<FrameLayout>(R.id.retryLayout)
                    ViewUtils.hide(retryLayout)
                    context.presenter.fetchTimetable()
                }
                2 -> {
                    val intent = Intent(context as TimetableActivity, LikedShowsActivity::class.java)
                    // Request code 5555 is the value onActivityResult checks to read the
                    // liked-shows result.
                    context.startActivityForResult(intent, 5555)
                }
            }
        }
    }

    /**
     * Formats the label with the current count. For example, three starred ids give the format
     * argument 3.
     */
    private fun renewMyStarShow() {
        val myStarShows = findViewById<Button>(R.id.myStarShows)
        myStarShows.text = resources.getString(R.string.timetable_star_shows_count, starShowIds.size)
    }

    /**
     * The dialog is non-cancelable, so the user must pick one of the two buttons and the presenter
     * always receives a result.
     */
    override fun showUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.timetable_update_message)
        builder.setPositiveButton(R.string.dialog_positive_yap, DialogClickListener(0, this))
        builder.setNegativeButton(R.string.dialog_later, DialogClickListener(1, this))
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Type 0 is the positive button: it starts a fetch and then reports true. Type 1 only reports
     * false.
     */
    private class DialogClickListener(val type: Int, val context: Any) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (type) {
                0 -> {
                    (context as TimetableActivity).presenter.fetchTimetable()
                    context.presenter.onUpdateDialogResult(true)
                }
                1 -> (context as TimetableActivity).presenter.onUpdateDialogResult(false)
            }
        }
    }

    /**
     * first() throws NoSuchElementException on an empty list. The first day is requested from the
     * presenter before the strip's data is replaced.
     */
    override fun setFestivalDays(festivalDays: List<FestivalDay>) {
        onFestivalDayClick(festivalDays.first())
        festivalCalendarAdapter?.setSelectedFestivalDay(festivalDays.first())
        festivalCalendarAdapter?.apply {
            this.festivalDays.clear()
            this.festivalDays.addAll(festivalDays)
            notifyDataSetChanged()
        }
    }

    /**
     * Days with a null id are ignored, and nothing is requested for them.
     */
    override fun onFestivalDayClick(day: FestivalDay) {
        val festivalId = day.id?.toInt() ?: return
        presenter.selectFestivalDay(festivalId)
    }

    override fun showRetry() {
        val retryLayout = findViewById<FrameLayout>(R.id.retryLayout)
        ViewUtils.show(retryLayout)
    }

    /**
     * Each show becomes a ShowPeriod. The !! asserts throw NullPointerException when a show lacks
     * a name, id, stage, stage id or times. The colour is parsed from "#" plus the stage colour
     * string.
     */
    override fun setFestivalShows(shows: List<FestivalShow>) {
        timetableAdapter?.submitList(null)
        periods.clear()
        periods.addAll(shows.map {
            ShowPeriod(
                    it.name!!,
                    starShowIds.contains(it.id),
                    it.id!!,
                    Color.parseColor("#${it.stage!!.color}"),
                    it.startTime!!.time,
                    it.endTime!!.time,
                    it.stage!!.id!!
            )
        }
                // Insert empty period between show lists per stage
                .let { showPeriods ->
                    if (showPeriods.isEmpty()) return@let showPeriods
                    // sortedBy is stable, so shows within one stage keep their incoming order. The
                    // gap logic below compares neighbours in exactly that order.
                    val showLists = showPeriods.sortedBy { it.stageNumber }
                    // If either festival bound is null, the show periods are returned without any
                    // empty periods.
                    val startAtTime = presenter.getFestivalStartAt() ?: return@let showPeriods
                    val endAtTime = presenter.getFestivalEndAt() ?: return@let showPeriods
                    mutableListOf<Period>().apply {
                        // Each distinct stage is filled independently, so gaps are computed per
                        // column.
                        showLists.map { it.stageNumber }.distinct().forEach { stageNumber ->
                            // Get show list under the stage
                            showLists.filter { it.stageNumber == stageNumber }.apply {
                                // Insert empty period between festival start time and first show in this stage
                                forEachIndexed { index, showPeriod ->
                                    if (index == 0 && showPeriod.startAt > startAtTime) {
                                        add(EmptyPeriod(startAtTime, showPeriod.startAt, stageNumber))
                                    }
                                    add(showPeriod)
                                    // Insert empty period between final show and festival ending time in this stage
                                    if (index == this.size - 1) {
                                        if (showPeriod.endAt < endAtTime) {
                                            add(EmptyPeriod(showPeriod.endAt, endAtTime, stageNumber))
                                        }
                                    } else {
                                        // Insert empty period between current show and next show in this stage
                                        getOrNull(index + 1)?.let {
                                            // Back-to-back shows, where one ends exactly when the
                                            // next starts, get no empty period between them.
                                            if (showPeriod.endAt != it.startAt) {
                                                add(EmptyPeriod(showPeriod.endAt, it.startAt, stageNumber))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }.sortedBy { it.startAt }
                }
        )

        (timeTableRecyclerView.layoutManager as TimetableLayoutManager).apply {
            // Clears the layout manager's caches and anchor so rects and positions from the
            // previous day are not reused for the new list.
            cachedItemRects.clear()
            cachedDecorationOffsets.clear()
            cachedPositions.clear()
            anchorPosition = null
        }
        // Submitting null first empties the adapter, so the same mutable periods instance is then
        // delivered as a fresh list rather than compared against itself.
        timetableAdapter?.submitList(null)
        timetableAdapter?.submitList(periods)
    }


    /**
     * Does nothing if the presenter has no show for this id. Star toggling in the dialog changes
     * only starShowIds until the close button is pressed.
     */
    override fun onShowClick(showId: Int, isStar: Boolean, periodPosition: Int) {
        presenter.getFestivalShow(showId)?.apply festivalShow@{
            val view = LayoutInflater.from(this@TimetableActivity).inflate(R.layout.dialog_timetable_star_shows, null)
            view.findViewById<TextView>(R.id.showTitle).text = name
            view.findViewById<TextView>(R.id.showStage).text = stage?.name
            view.findViewById<TextView>(R.id.showStage).background.setColorFilter(Color.parseColor("#" + stage?.color), PorterDuff.Mode.DARKEN)
            view.findViewById<TextView>(R.id.showDate).text =
                    "${DateUtils.getMonth(startTime)}" +
                            "/" +
                            "${DateUtils.getDayOfMonth(startTime)}" +
                            " (${startTime?.let { WindowInsetsHelper.getWeekday(it, view.context) }})"
            view.findViewById<TextView>(R.id.showTime).text = "${DateUtils.formatTime(startTime?.time)} - ${DateUtils.formatTime(endTime?.time)}"
            // An argument of true means starred: the button shows the done text and both views are
            // set not activated. So a view's isActivated always equals "not starred", and passing
            // it back on tap flips the state.
            val goingButtonClickListener: (Boolean) -> Unit = { clicked ->
                view.findViewById<TextView>(R.id.showGoingButton).text = resources.getString(
                        if (clicked) R.string.timetable_star_shows_done_button
                        else R.string.timetable_star_shows_add_button)

                ViewUtils.setActivated(view.findViewById<TextView>(R.id.showGoingButton), !clicked)
                ViewUtils.setActivated(view.findViewById<ImageView>(R.id.showGoingButtonBackground), !clicked)
                id?.let {
                    // The contains checks prevent duplicate ids and skip removing an absent one.
                    // Integer.valueOf forces removal by value.
                    if (clicked && !starShowIds.contains(it)) starShowIds.add(it)
                    if (!clicked && starShowIds.contains(it)) starShowIds.remove(Integer.valueOf(it))
                }
            }

            // Syncs the button with the row's current star state. If isStar is true, the id is
            // already in the list, so it is not added again.
            goingButtonClickListener(isStar)
            view.findViewById<TextView>(R.id.showGoingButton).setOnClickListener(GoingButtonClickListener(0, goingButtonClickListener))
            view.findViewById<ImageView>(R.id.showGoingButtonBackground).setOnClickListener(GoingButtonClickListener(1, goingButtonClickListener))
            // Alert dialog
            AlertDialog.Builder(this@TimetableActivity).apply {
                setView(view)
                // On close, the ids are persisted, the count is refreshed, the row and presenter
                // are updated, and an analytics event is logged only if the show ends up starred.
                setNegativeButton(R.string.simple_webview_close) { dialog, _ ->
                    dataManager.setStarShowIds(this@TimetableActivity.starShowIds)
                    renewMyStarShow()
                    setPeriodStar(periodPosition, starShowIds.contains(this@festivalShow.id))
                    presenter.updateStarShow(starShowIds.contains(this@festivalShow.id), this@festivalShow)
                    if (starShowIds.contains(showId)) {
                        analytics.logEvent("festival_like_show", mapOf(
                                "festival_id" to "1",
                                "festival_show_id" to showId.toString()
                        ))
                    }
                }
                // Non-cancelable, so closing always goes through the button that persists the star
                // state.
                setCancelable(false)

                create().show()
            }
        }
    }

    /**
     * Passes the tapped view's activated state to the lambda, which, given the inversion above,
     * toggles the star.
     */
    private class GoingButtonClickListener(val type: Int, val listener: (Boolean) -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener(v!!.isActivated)
        }
    }

    override fun screenName() = "Timetable"
    //region BaseLineDecoration

    private class BaseLineDecoration(parent: RecyclerView, width: Int, height: Int, corner: Float, color: Int, borderColor: Int) :
            BaseBaseLineDecoration(width, height, corner, color, borderColor)

    //endregion

    //region TimeCodeDecoration

    private class TimeCodeDecoration(parent: RecyclerView, timeColumnWidth: Int, minuteSize: Int, timeCodeTextSize: Float, timeCodeTextColor: Int, guidelinesColor: Int, guidelinesWidth: Float) :
            BaseTimeCodeDecoration(timeColumnWidth, minuteSize, timeCodeTextSize, timeCodeTextColor, guidelinesColor, guidelinesWidth)

    //endregion

    private fun setPeriodStar(periodPosition: Int, isStar: Boolean) {
        /**
         * Only a ShowPeriod has its star flag changed, but notifyItemChanged runs for any
         * position, with isStar as the payload.
         */
        if (periods[periodPosition] is ShowPeriod) {
            val show: Period = periods[periodPosition]
            (show as ShowPeriod).isStar = isStar
            timetableAdapter?.submitList(periods)
        }
        timetableAdapter?.notifyItemChanged(periodPosition, isStar)
    }

    /**
     * Handles only request code 5555. Every id in the LIKED_SHOWS array is removed from
     * starShowIds and its row is unstarred.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5555) {
            data?.apply {
                val likedIds = getIntArrayExtra("LIKED_SHOWS")
                likedIds.forEach { likedId ->
                    starShowIds.remove(Integer.valueOf(likedId))
                    // indexOfFirst returns -1 when the show is not in the currently loaded day,
                    // and then only starShowIds changes.
                    periods.indexOfFirst { it is ShowPeriod && it.id == likedId }.let {
                        if (it != -1) setPeriodStar(it, false)
                    }
                }
                // The count label is refreshed once, after all ids have been processed.
                renewMyStarShow()
            }
        }
    }
}
