/*
 * Shows one ISO week as a Monday-to-Sunday date range with previous and next buttons. The owner
 * calls showWeek with the year, the week and whether each button is enabled. A click passes the
 * currently shown year and week, not a target week, to the registered callback. It also makes both
 * buttons unclickable until the next showWeek call, and clicks before any showWeek do nothing.
 */
package com.lorvinix.lorvinix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoButtonBinding
import app.util.formatDate
import app.util.setEnabledState
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import java.time.LocalDate
import java.time.temporal.IsoFields
import java.time.temporal.WeekFields

class WeekSelectorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: TwoButtonBinding
    /**
     * Null until the first showWeek; the click handlers read it to report the week being shown.
     */
    private var selectedYearWeek: YearWeek? = null

    data class YearWeek(val year: Int, val week: Int)

    init {
        /**
         * Attached to this view, so the layout's views become its children.
         */
        binding = TwoButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setButtonsClickable(isClickable: Boolean) {
        binding.previousWeek.isClickable = isClickable
        binding.nextWeek.isClickable = isClickable
    }

    fun showWeek(
        year: Int,
        week: Int,
        isEnablePreviousButton: Boolean,
        isEnableNextButton: Boolean
    ) {
        // Restores the clickability that a previous button click turned off.
        setButtonsClickable(true)
        selectedYearWeek = YearWeek(year, week)
        // January 4th always falls in ISO week 1 of its year
        val thursdayOfWeek1 = LocalDate.of(year, 1, 4)
        // Moving January 4 into the requested week keeps its weekday, and setting ISO day 1 then
        // steps back to that week's Monday, so week 1 can start in the previous December; the last
        // day is the Sunday six days on.
        val firstDayOfWeek1 = thursdayOfWeek1
            .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week.toLong())
            .with(WeekFields.ISO.dayOfWeek(), 1)
        val lastDayOfWeek = firstDayOfWeek1.plusDays(6L)
        val (start, end) = firstDayOfWeek1.formatDate(DatePattern.FULL_DATE) to
            lastDayOfWeek.formatDate(DatePattern.FULL_DATE)
        binding.subtitleText.text = context.getString(R.string.weeklychart_filter_year_week, year, week)
        binding.titleText.text = context.getString(R.string.weeklychart_filter_selected_week, start, end)
        // Whether a neighbouring week exists is decided by the caller; this view does not compute
        // it.
        binding.previousWeek.setEnabledState(isEnablePreviousButton)
        binding.nextWeek.setEnabledState(isEnableNextButton)
    }

    fun setOnPreviousClickedListener(clickListener: (year: Int, week: Int) -> Unit) {
        binding.previousWeek.setOnClickListener {
            selectedYearWeek?.let {
                // Blocks repeat taps on both buttons until the owner calls showWeek again.
                setButtonsClickable(false)
                clickListener.invoke(it.year, it.week)
            } ?: Unit
        }
    }

    fun setOnNextClickedListener(clickListener: (year: Int, week: Int) -> Unit) {
        binding.nextWeek.setOnClickListener {
            selectedYearWeek?.let {
                setButtonsClickable(false)
                clickListener.invoke(it.year, it.week)
            } ?: Unit
        }
    }
}
