/*
 * Lets the user edit a VenueActivityFilter passed in the intent under FILTER_KEY, using four
 * single-selection chip groups: area, date range, sort order and range limit. onCreate reads the
 * filter first, then builds each group from a string array. It checks the chip whose position
 * matches the filter's value and uses that position as the chip id. Date chips write the chosen
 * DateRangeFilter straight into filter, and a non-preset date chip opens a date-range picker whose
 * confirmed selection becomes a Custom range. Other chips, the close button and the toolbar
 * navigation pass this activity to listener objects.
 */
package com.lorvinix.lorvinix.view.venue_activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair

import app.core.main.view.venue.NavigationClickListener
import app.core.main.view.venue.CloseButtonClickListener
import app.core.main.view.venue.AreaChipClickListener
import app.core.main.view.venue.RangeChipClickListener
import app.core.main.view.venue.SortChipClickListener
import app.ui.BaseActivity
import app.core.main.model.DateRangeFilter
import app.core.main.model.VenueActivityFilter
import app.core.main.util.DateUtils
import app.support.ui.extensions.activity.WindowInsetsHelper

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.lorvinix.lorvinix.R

import java.util.Date

class RalnoVexFilterActivity: BaseActivity() {

  override fun getScreenName(): String = "Venue activity filter"

  /**
   * Shared, mutable state that chip click handlers change in place, so it must be read before any
   * group is built.
   */
  var filter: VenueActivityFilter? = null
  /**
   * Built once in onCreate and reused for every picker opened from the date chips.
   */
  lateinit var datePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_venue_activitiess_filter)

    filter = intent.getParcelableExtra<VenueActivityFilter>("FILTER_KEY")
    // finish() does not stop onCreate, so the rest still runs. Later reads use safe calls, so no
    // area or date chip is checked, and chip 0 is checked for sort and range.
    if (filter == null) {
      finish()
    }

    datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()

    findViewById<ChipGroup>(R.id.areaGroup).isSingleSelection = true
    findViewById<ChipGroup>(R.id.areaGroup).removeAllViews()
    val filterArea = resources.getStringArray(R.array.filter_venue_activity_area)
    val selectedArea = filter?.area?.index
    for (x in filterArea.indices) {
      // Inflated with the group as parent for layout params but not attached; addView below
      // attaches it.
      val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, findViewById<ChipGroup>(R.id.areaGroup), false).findViewById<Chip>(R.id.chip_layout)
      chip.apply {
        text = filterArea[x]
        if (selectedArea == x)
          isChecked = true
        // The id equals the array position, so the third area chip gets id 2.
        id = x
        setOnClickListener(AreaChipClickListener(this@RalnoVexFilterActivity, this, x))
      }
      findViewById<ChipGroup>(R.id.areaGroup).addView(chip)
    }

    setupDateChips()

    findViewById<ChipGroup>(R.id.sortGroup).isSingleSelection = true
    findViewById<ChipGroup>(R.id.sortGroup).removeAllViews()
    val filterSort = resources.getStringArray(R.array.filter_venue_activity_sort)
    // Chip 1 stands for descending: sortDescending true checks chip 1, while false or a null
    // filter checks chip 0.
    val selectedSort = if (filter?.sortDescending == true) 1 else 0
    for (x in filterSort.indices) {
      val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, findViewById<ChipGroup>(R.id.sortGroup), false).findViewById<Chip>(R.id.chip_layout)
      chip.apply {
        text = filterSort[x]
        if (selectedSort == x)
          isChecked = true
        id = x
        setOnClickListener(SortChipClickListener(this@RalnoVexFilterActivity, this, x))
      }
      findViewById<ChipGroup>(R.id.sortGroup).addView(chip)
    }

    findViewById<ChipGroup>(R.id.rangeGroup).isSingleSelection = true
    findViewById<ChipGroup>(R.id.rangeGroup).removeAllViews()
    val filterRange = resources.getStringArray(R.array.filter_venue_activity_range)
    // Same mapping for the range limit: limitRange true checks chip 1, otherwise chip 0.
    val selectedRange = if (filter?.limitRange == true) 1 else 0
    for (x in filterRange.indices) {
      val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, findViewById<ChipGroup>(R.id.rangeGroup), false).findViewById<Chip>(R.id.chip_layout)
      chip.apply {
        text = filterRange[x]
        if (selectedRange == x)
          isChecked = true
        id = x
        setOnClickListener(RangeChipClickListener(this@RalnoVexFilterActivity, this, x))
      }
      findViewById<ChipGroup>(R.id.rangeGroup).addView(chip)
    }

    findViewById<Button>(R.id.editClose).setOnClickListener(CloseButtonClickListener(this))
    findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.venue_activities_filter_title)
    WindowInsetsHelper.applyWindowInsets(
        this, findViewById(R.id.toolbarLayout)
    )
    //ActionBar
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.c(true)
    supportActionBar?.a(R.drawable.icon_sv_close)
    supportActionBar?.e(true)
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))
  }

  /**
   * Rebuilds the date group from the current filter.dateRange. It is called from onCreate, from a
   * non-preset chip's click and after a confirmed range, so removeAllViews keeps the group from
   * collecting duplicate chips.
   */
  fun setupDateChips() {
    findViewById<ChipGroup>(R.id.dateGroup).isSingleSelection = true
    findViewById<ChipGroup>(R.id.dateGroup).removeAllViews()
    val filterDate = resources.getStringArray(R.array.filter_venue_activity_date_range)
    val selectedDate: DateRangeFilter? = filter?.dateRange
    for (x in filterDate.indices) {
      val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, findViewById<ChipGroup>(R.id.dateGroup), false).findViewById<Chip>(R.id.chip_layout)
      chip.apply {
        text = filterDate[x]
        // Only the last chip shows a Custom range, as "start ～ end" through DateUtils.formatDate;
        // otherwise it keeps its array label.
        if (selectedDate is DateRangeFilter.Custom && x == filterDate.lastIndex) {
          text = "${DateUtils.formatDate(selectedDate.startDate)} ～ ${DateUtils.formatDate(selectedDate.endDate)}"
        }
        if (selectedDate?.index == x)
          isChecked = true
        id = x
        setOnClickListener {
          // A tap leaves a preset chip checked, even if it was already checked.
          isChecked = true
          // Positions matching the four preset indices set that preset; any other position opens
          // the picker.
          when (x) {
            DateRangeFilter.AnyDate.index -> filter?.dateRange = DateRangeFilter.AnyDate
            DateRangeFilter.Today.index -> filter?.dateRange = DateRangeFilter.Today
            DateRangeFilter.ThisWeek.index -> filter?.dateRange = DateRangeFilter.ThisWeek
            DateRangeFilter.ThisMonth.index -> filter?.dateRange = DateRangeFilter.ThisMonth
            else -> {
              val today = Date()
              // The picker starts on the current range's dates, or on today for either end that
              // toDatePair leaves null.
              val startDate = filter?.dateRange?.toDatePair()?.first ?: today
              val endDate = filter?.dateRange?.toDatePair()?.second ?: today

              // Restores the chips to the current filter until a range is confirmed.
              setupDateChips()
              datePickerBuilder.setSelection(Pair(startDate.time, endDate.time))
              val picker = datePickerBuilder.build()
              picker.a(supportFragmentManager, picker.toString())
              picker.n.add(object : MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
                override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
                  // Both ends of the Pair are nullable, so a selection is applied only when both
                  // are set. The group is then rebuilt to show and check the new Custom chip.
                  if (selection.first != null && selection.second != null) {
                    filter?.dateRange = DateRangeFilter.Custom(Date(selection.first!!), Date(selection.second!!))
                    setupDateChips()
                  }
                }
              })
            }
          }
        }
      }
      findViewById<ChipGroup>(R.id.dateGroup).addView(chip)
    }
  }
}
