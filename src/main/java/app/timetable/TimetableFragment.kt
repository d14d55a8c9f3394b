/*
 * Shows a venue activity's timetable: a horizontal list of days on top and a timeline of periods
 * below, both driven by an injected presenter that answers through this screen's view methods.
 * onViewCreated builds both lists and their decorations, then asks the presenter to load; the
 * presenter replies through showTimetables, showTimetableDetail and the loading, empty and error
 * methods. showTimetableDetail turns the chosen day's shows into show periods, pads each stage's
 * row with empty periods, and stores the result in the shared periods list. The adapter, the
 * layout manager and the decorations all read that list by position. While the day shown is today,
 * a coroutine redraws the current-time line once a minute.
 */
package app.timetable

import android.app.AlarmManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickHandler
import app.compat.VenueActivityContract as TimetablePresenter
import app.support.SpacingItemDecoration
import app.timeline.decoration.StageLabelDecoration
import app.timeline.decoration.TimeRangeDecoration
import app.timeline.decoration.TimeScaleDecoration
import app.ui.listeners.ActionClickListener
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.dpToPx
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentTimetableBinding
import com.lorvinix.lorvinix.model.domain.EmptyPeriod
import com.lorvinix.lorvinix.model.domain.Period
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.ShowPeriod
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import app.schedule.TimetableAdapter as FestivalCalendarAdapter
import app.schedule.PeriodAdapter as TimetableAdapter
import com.lorvinix.lorvinix.view.widget.timetable.TimetableLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimetableFragment :
    app.timetable.BaseFragment(),
    TimetableScreenView,
    FestivalCalendarAdapter.TimetableListener,
    TimetableAdapter.PeriodClickListener {

    @Inject
    lateinit var presenter: TimetablePresenter

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        // The flag is set before injecting, so any later call returns without injecting a second
        // time.
        if (!injected) {
            injected = true
            (generatedComponent() as TimetableFragmentsInjector).injectTimetableFragment(this)
        }
    }

    /**
     * Both adapter references are taken from the lists in onViewCreated; before that they are null
     * and the safe calls that use them do nothing.
     */
    private var timetableAdapter: TimetableAdapter? = null
    private var calendarAdapter: FestivalCalendarAdapter? = null

    lateinit var venueActivityId: String
    /**
     * Holds the minute loop started by showTimetableDetail, so a later call can cancel it before
     * starting another.
     */
    private var nowLineJob: Job? = null

    private lateinit var nowLineDecoration: TimeRangeDecoration

    /**
     * Rebuilt in place by showTimetableDetail and read by position from the now-line decoration,
     * the layout manager lambda and showShows, so all of them see the same sequence of periods.
     */
    internal val periods = ArrayList<Period>()

    var binding: FragmentTimetableBinding by LifecycleAwareViewBinding<FragmentTimetableBinding>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the key is absent but arguments exist, the id becomes the empty default. If arguments
        // is null, the lateinit id stays unset and the first read in onViewCreated throws.
        arguments?.getString("VENUE_ACTIVITY_ID", "")?.let { venueActivityId = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentTimetableBinding.inflate(inflater, container, false)
        binding = viewBinding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val timeRangeWidth = resources.getDimensionPixelSize(R.dimen.song_of_time_range_width)
        val timeRangeHeight = resources.getDimensionPixelSize(R.dimen.song_of_time_range_height)
        val timeRangeTextColorRes = resources.getColor(R.color.source_neutral_50)
        val timeRangeTextSize = resources.getDimension(R.dimen.song_of_time_range_text_size)


        // The decoration looks periods up lazily by position, so it follows whatever
        // showTimetableDetail last put in the list; a position past the end gives null times
        // instead of throwing.
        nowLineDecoration = object : TimeRangeDecoration(timeRangeWidth, timeRangeHeight, timeRangeTextColorRes, timeRangeTextSize) {

            override fun getStartTime(position: Int) = if (position < periods.size) periods[position].startAt else null

            override fun getEndTime(position: Int) = if (position < periods.size) periods[position].endAt else null
        }

        val activity = baseActivity
        applyStatusBarPadding(activity, binding.rootView)

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 7))

        with(binding.content.firstList) {
            // The day list scrolls horizontally and is not reversed.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = FestivalCalendarAdapter(this@TimetableFragment)
            addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.padding_default), 0))
        }

        calendarAdapter = binding.content.firstList.adapter as FestivalCalendarAdapter

        with(binding.content.secondList) {
            // This is half of the whole screen width after 70 dp is taken off. For example, with a
            // 1080 px screen and dpToPx(70f) giving 210, it is (1080 - 210) / 2 = 435.
            val headerSize = (Resources.getSystem().displayMetrics.widthPixels - dpToPx(70f)) / 2
            val touchSlop = resources.getDimensionPixelSize(R.dimen.song_of_time_range_height)
            // The lambda indexes periods directly, so the layout manager must only ask for
            // positions that exist in the list the adapter was given.
            layoutManager = TimetableLayoutManager(headerSize, touchSlop) { position -> periods[position] }

            val timeScaleWidth = resources.getDimensionPixelSize(R.dimen.song_of_time_range_width)
            val timeScaleHeight = resources.getDimensionPixelSize(R.dimen.song_of_time_range_height)
            val timeScaleTextSize = resources.getDimension(R.dimen.song_of_time_text_size)
            val hourLineColor = resources.getColor(R.color.source_brand_50)
            val minuteLineColor = resources.getColor(R.color.source_neutral_70_60)
            val padding = resources.getDimension(R.dimen.time_scale_padding)

            // Decorations draw in the order they are added: the time scale first, then the
            // now-line, then the stage labels over both.
            addItemDecoration(ClockPaintHolder(timeScaleWidth, timeScaleHeight, timeScaleTextSize, hourLineColor, minuteLineColor, padding))
            addItemDecoration(nowLineDecoration)

            val labelStartMargin = (Resources.getSystem().displayMetrics.widthPixels - dpToPx(70f)) / 2
            val labelWidth = resources.getDimensionPixelSize(R.dimen.song_of_label_width)
            val labelTextSize = resources.getDimension(R.dimen.song_of_stage_text_size)
            val labelTextColorRes = resources.getColor(R.color.source_brand_50)
            val labelBackGroundColorRes = resources.getColor(R.color.source_neutral_10)

            addItemDecoration(StageLabelDecorator(labelStartMargin, labelWidth, labelTextSize, labelTextColorRes, labelBackGroundColorRes))

            adapter = TimetableAdapter(this@TimetableFragment)
        }

        timetableAdapter = binding.content.secondList.adapter as TimetableAdapter

        binding.content.retryLayout.setOnRetryButtonClickListener {
            // Retry reloads the same venue activity id that the first load used.
            presenter.loadVenueActivity(venueActivityId)
        }

        // Opens the liked shows of this venue activity.
        binding.content.bottomButton.setOnClickListener(ClickHandler(this, 8))

        // The load is started last, so every view callback the presenter may reach already has its
        // adapters and decorations in place.
        presenter.loadVenueActivity(venueActivityId)
    }

    override fun showMessage(name: String) {
        binding.toolbar.title = name
    }

    override fun showShows(likedShowList: List<Show>) {
        // The stars are recomputed from the presenter for show periods only, and empty periods
        // pass through unchanged. The fragment's own periods list keeps its old star values,
        // because only the mapped copy goes to the adapter.
        val periods = periods.map {
            if (it is ShowPeriod) {
                it.copy(star = presenter.containsShow(it.id))
            } else {
                it
            }
        }
        timetableAdapter?.submitList(periods)
    }

    override fun showTimetables(festivalDays: List<Timetable>) {
        // The list contents are replaced whole and every row is refreshed. If the adapter or its
        // list is null, nothing happens.
        calendarAdapter?.timetables?.apply {
            clear()
            addAll(festivalDays)
            calendarAdapter?.notifyDataSetChanged()
        }
    }

    override fun onTimetableClicked(timetable: Timetable) {
        // The click only tells the presenter; the selection highlight changes when the presenter
        // calls showTimetableDetail.
        presenter.selectTimetable(timetable.id)
    }

    override fun showEmptyState() {
        setVisible(binding.emptyView)
        setGone(binding.content.loadingLayout)
        setGone(binding.content.retryLayout)
        setGone(binding.content.root)
    }

    override fun getScreenName() = "Timetable"

    override fun hideLoading() {
        setVisible(binding.content.root)
        setGone(binding.content.loadingLayout)
        setGone(binding.content.retryLayout)
        setGone(binding.emptyView)
    }

    /** The venue activity has no timetable yet: the loading state shows until one arrives. */
    override fun showLoading() {
        setVisible(binding.content.root)
        setVisible(binding.content.loadingLayout)
        setGone(binding.content.retryLayout)
        setGone(binding.emptyView)
    }

    override fun showTimetableError(code: Int) {
        val text = resources.getString(R.string.error_get_timetables_with_code, code)
        binding.content.bottomButton.setActionButtonText(text)
    }

    override fun onItemClick(showId: Int) {
        val show = presenter.findShow(showId) ?: return

        val bundle = Bundle()
        bundle.putParcelable("SHOW", show)
        val fragment = VenueShowFragment()
        fragment.arguments = bundle
        addChildFragment(fragment)
    }

    override fun showTimetableDetail(timetable: Timetable) {
        // Only the previously selected row and the new one are redrawn, not the whole day list.
        calendarAdapter?.let { adapter ->
            val oldTimetable = adapter.selectedTimetable
            adapter.selectedTimetable = timetable

            val timetables = adapter.timetables
            oldTimetable?.let {
                adapter.notifyItemChanged(timetables.indexOf(oldTimetable))
            }
            adapter.notifyItemChanged(timetables.indexOf(timetable))
        }

        val date = timetable.startTime

        val currentCalendar = Calendar.getInstance()
        // The year and the day of year are compared, so the now-line shows only when the timetable
        // falls on today's date.
        val currentDayOfTheYear = currentCalendar[Calendar.DAY_OF_YEAR]
        val currentYear = currentCalendar[Calendar.YEAR]

        // The same Calendar instance is reused: its current-time fields are read first and only
        // then overwritten with the timetable's start date.
        currentCalendar.time = date
        val timetableDay = currentCalendar[Calendar.DAY_OF_YEAR]
        val timetableYear = currentCalendar[Calendar.YEAR]

        nowLineDecoration.enabled = currentDayOfTheYear == timetableDay && currentYear == timetableYear

        if (nowLineDecoration.enabled) {
            // The old loop is cancelled before the new one starts, so at most one redraw loop runs
            // at a time. It runs in the view lifecycle scope, so it also stops when the view is
            // destroyed.
            nowLineJob?.cancel()
            nowLineJob = null
            nowLineJob = viewLifecycleOwner.lifecycleScope.launch {
                // Redraw the current-time line every minute
                while (true) {
                    // The delay is 60000 ms, which is one minute.
                    delay(60000L)
                    binding.content.secondList.invalidateItemDecorations()
                }
            }
        } else {
            nowLineJob?.cancel()
            nowLineJob = null
        }

        periods.clear()
        // Color.parseColor throws if "#" plus the stage color is not a valid color string, and the
        // !! throws if a stage has no id.
        val showPeriods = timetable.shows.map { show ->
            ShowPeriod(
                bandName = show.name,
                star = presenter.containsShow(show.id),
                id = show.id,
                stageColor = Color.parseColor("#${show.stage.color}"),
                startAt = show.startTime.time,
                endAt = show.endTime.time,
                stageId = show.stage.id!!
            )
        }
        // Gaps are filled only when there are shows and both range bounds are non-null. Otherwise
        // the periods keep the order of timetable.shows.
        var periods: List<Period> = showPeriods
        if (showPeriods.isNotEmpty()) {
            val flatStages = showPeriods
                .sortedWith(ShowStartComparator())
            // The range runs from the getReminderTime value to the current timetable's end time.
            val timeRangeStartTime = presenter.getReminderTime()
            if (timeRangeStartTime != null) {
                val timeRangeEndTime = presenter.getCurrentTimetableEndTime()
                if (timeRangeEndTime != null) {
                    // Each stage is handled in the order it first appears among the shows sorted
                    // by start time. Its shows are padded with empty periods, and the padded rows
                    // of all stages are then merged back into one list by start time.
                    val localPeriods = flatStages.map { it.stageId }.distinct().flatMap { stageId ->
                        val showList = flatStages.filter { it.stageId == stageId }

                        showList.flatMapIndexed { index, showPeriod ->
                            val result = ArrayList<Period>()

                            // 前面有空
                            if (index == 0 && showPeriod.startAt > timeRangeStartTime) {
                                result.add(
                                    EmptyPeriod(
                                        startAt = timeRangeStartTime,
                                        endAt = showPeriod.startAt,
                                        stageId = stageId
                                    )
                                )
                            }

                            result.add(showPeriod)

                            // 後面有空
                            if (index == showList.size - 1 && showPeriod.endAt < timeRangeEndTime) {
                                result.add(
                                    EmptyPeriod(
                                        startAt = showPeriod.endAt,
                                        endAt = timeRangeEndTime,
                                        stageId = stageId
                                    )
                                )
                            }

                            // 中間有空
                            if (showPeriod.endAt != showList.getOrNull(index + 1)?.startAt) {
                                result.add(
                                    EmptyPeriod(
                                        startAt = showPeriod.endAt,
                                        endAt = showList.getOrNull(index + 1)?.startAt ?: return@flatMapIndexed result,
                                        stageId = stageId
                                    )
                                )
                            }

                            return@flatMapIndexed result
                        }
                    }.sortedWith(PeriodStartComparator())

                    periods = localPeriods
                }
            }
        }

        // this.periods is the shared field; the local periods is the list just computed for this
        // timetable.
        this.periods.addAll(periods)

        val layoutManager = binding.content.secondList.layoutManager as TimetableLayoutManager
        // The layout manager's cached rects, attached items, layout state and anchor are cleared,
        // so layout data from the previous timetable is not reused for the new periods.
        layoutManager.itemRects.clear()
        layoutManager.attachedItems.clear()
        layoutManager.layoutState.reset()
        layoutManager.lastAnchor = null

        // this.periods is the same list instance each time and is rebuilt in place, so the adapter
        // gets its own copy of it.
        timetableAdapter?.submitList(null)
        // Submitting null first empties the adapter, so the new day's list is not diffed against
        // the items of the previous day.
        timetableAdapter?.submitList(ArrayList(this.periods))
    }

    override fun showTimetableDetailEmpty() {
        setVisible(binding.emptyView)
        setGone(binding.content.loadingLayout)
        setGone(binding.content.retryLayout)
        setGone(binding.content.root)
    }

    override fun checkExactAlarmPermission() {
        // Check for SCHEDULE_EXACT_ALARM permission on Android 12 (API 31) and above
        val showFestivalAlarms = getAppPreferences().sharedPreferences.getBoolean("SHOW_FESTIVAL_ALARMS", true)
        // The check runs only while the preference is on (it defaults to true) and the device runs
        // API 31 or higher, where canScheduleExactAlarms exists.
        if (showFestivalAlarms && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                // If exact alarms are not allowed, the preference is switched off and the
                // presenter is asked to sync this venue activity's alarms.
                getAppPreferences().sharedPreferences.edit().putBoolean("SHOW_FESTIVAL_ALARMS", false).apply()
                presenter.syncAlarms(venueActivityId)
            }
        }
    }

    /** The time scale of this screen's timeline; its owner gives the periods that the rows show. */
    inner class ClockPaintHolder(
        timeLabelX: Int,
        pixelsPerMinute: Int,
        textSize: Float,
        labelColor: Int,
        lineColor: Int,
        lineWidth: Float
    ) : TimeScaleDecoration(timeLabelX, pixelsPerMinute, textSize, labelColor, lineColor, lineWidth) {
        /**
         * Returns the enclosing fragment instance that created this decoration.
         */
        val owner: TimetableFragment
            get() = this@TimetableFragment
    }

    /** The stage label strip of this screen; its owner gives the periods and the stage names. */
    inner class StageLabelDecorator(
        columnWidth: Int,
        height: Int,
        textSize: Float,
        textColor: Int,
        backgroundColor: Int
    ) : StageLabelDecoration(columnWidth, height, textSize, textColor, backgroundColor) {
        /**
         * Returns the enclosing fragment instance that created this decoration.
         */
        val owner: TimetableFragment
            get() = this@TimetableFragment
    }

    companion object {

        fun newInstance(venueActivityId: String): TimetableFragment {
            val fragment = TimetableFragment()
            val bundle = Bundle()
            bundle.putString("VENUE_ACTIVITY_ID", venueActivityId)
            fragment.arguments = bundle
            // The tag is the fragment's class name with the venue activity id appended, so each
            // venue activity gets its own tag.
            val tag = TimetableFragment::class.java.name + venueActivityId
            fragment.setFragmentTag(tag)
            return fragment
        }
    }
}
