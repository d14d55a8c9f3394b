package com.lorvinix.lorvinix.view.activity.venueactivitiesfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import app.callbacks.ViewClickHandler
import app.click.ActionClickListener
import app.core.DateRange
import app.core.VenueFilter
import app.hilt.ChipFlagOnClickListener
import app.hilt.ChipOptionalFlagClickListener
import app.hilt.ChipRegionClickListener
import app.hilt.ComponentActivityBase
import app.hilt.VenueFilterClickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Filter of the gig search: area, date range, popularity and whether ended gigs show. Each chip
 * writes into the VenueFilter passed under FILTER_KEY; the confirm button returns it, and closing
 * returns nothing. The last date chip opens a range picker and then shows the picked dates.
 */
@AndroidEntryPoint
class RalnoVexFilterActivity : ComponentActivityBase() {

    var filter: VenueFilter? = null

    val datePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>> =
        MaterialDatePicker.Builder.dateRangePicker()

    override fun getScreenName(): String = "Venue activity filter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_activitiess_filter)
        filter = intent.getParcelableExtra("FILTER_KEY")
        // Without a filter there is nothing to edit.
        if (filter == null) {
            finish()
            return
        }

        val areaNames = resources.getStringArray(R.array.filter_venue_activity_area)
        fillGroup(R.id.areaGroup, areaNames, filter?.area?.index ?: 0) { index, chip ->
            ChipRegionClickListener(index, chip, this)
        }

        populateDateFilter()

        val sortNames = resources.getStringArray(R.array.filter_venue_activity_sort)
        fillGroup(R.id.sortGroup, sortNames, if (filter?.mostPopular == true) 1 else 0) { index, chip ->
            ChipFlagOnClickListener(index, chip, this)
        }

        val rangeNames = resources.getStringArray(R.array.filter_venue_activity_range)
        fillGroup(R.id.rangeGroup, rangeNames, if (filter?.isEnd == true) 1 else 0) { index, chip ->
            ChipOptionalFlagClickListener(index, chip, this)
        }

        findViewById<Button>(R.id.editClose).setOnClickListener(ViewClickHandler(this, 21))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.venue_activities_filter_title)
        toolbar.setNavigationIcon(R.drawable.icon_sv_close)
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 21))
    }

    /**
     * Rebuilds the date chips; the last chip, the custom range, shows the picked dates once a
     * range is set.
     */
    fun populateDateFilter() {
        val dateNames = resources.getStringArray(R.array.filter_venue_activity_date_range).copyOf()
        val dateRange = filter?.dateRange
        if (dateRange is DateRange.CustomDateRange) {
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            dateNames[dateNames.lastIndex] =
                "${format.format(dateRange.start)} ～ ${format.format(dateRange.end)}"
        }
        fillGroup(R.id.dateGroup, dateNames, dateRange?.kind ?: 0) { index, chip ->
            VenueFilterClickListener(chip, index, 0, this)
        }
    }

    /**
     * A picked range replaces the filter's dates; a range missing either end changes nothing.
     */
    fun onDateRangeSelected(selection: Pair<Long, Long>) {
        val start = selection.first ?: return
        val end = selection.second ?: return
        filter?.dateRange = DateRange.CustomDateRange(Date(start), Date(end))
        populateDateFilter()
    }

    /**
     * One single-select chip per name; a chip's id is its position, and the chip at [checked] is
     * checked.
     */
    private fun fillGroup(
        groupId: Int,
        names: Array<String>,
        checked: Int,
        listener: (Int, Chip) -> android.view.View.OnClickListener
    ) {
        val group = findViewById<ChipGroup>(groupId)
        group.isSingleSelection = true
        group.removeAllViews()
        names.forEachIndexed { index, name ->
            val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, group, false)
                .findViewById<Chip>(R.id.chip_layout)
            chip.text = name
            chip.isChecked = index == checked
            chip.id = index
            chip.setOnClickListener(listener(index, chip))
            group.addView(chip)
        }
    }
}
