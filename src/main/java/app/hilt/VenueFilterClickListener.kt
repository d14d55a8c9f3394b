/*
 * Dispatches a click by filterIndex. Index 0 treats target as a date chip and payload as the
 * filter activity, and either sets a preset DateRange or opens a range picker. Any other index
 * forwards an image tap to the view holder's listener. In both cases which selects either the
 * preset or the tapped image position. If target and payload do not match the chosen index, the
 * casts throw ClassCastException.
 */
package app.hilt

import android.view.View
import androidx.core.util.Pair
import app.core.DateRange
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import com.lorvinix.lorvinix.model.domain.FeedImage
import feed.adapter.FeedImageDelegateAdapter
import java.util.Date

class VenueFilterClickListener(private val target: Any, private val which: Int, private val filterIndex: Int, private val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (filterIndex) {
            0 -> {
                val activity = payload as RalnoVexFilterActivity
                (target as Chip).isChecked = true
                // Values 0 to 3 select presets, and any other value, e.g. 4, opens the picker for
                // a custom range.
                if (which == 0) {
                    activity.filter?.dateRange = DateRange.Today
                }
                else if (which == 1) {
                    activity.filter?.dateRange = DateRange.NextTwoWeeks
                }
                else if (which == 2) {
                    activity.filter?.dateRange = DateRange.ThisMonth
                }
                else if (which == 3) {
                    activity.filter?.dateRange = DateRange.NextMonth
                }
                else {
                    val now = Date()
                    // The picker starts on the current range's dates, and both ends fall back to
                    // now when filter or dateRange is null.
                    val startDate = activity.filter?.dateRange?.getDates()?.first ?: now
                    val endDate = activity.filter?.dateRange?.getDates()?.second ?: now
                    // The chips show the current filter again until a range is confirmed.
                    activity.populateDateFilter()

                    val materialDatePicker = activity.datePickerBuilder
                            .setSelection(Pair(startDate.time, endDate.time))
                            .build()
                    materialDatePicker.show(activity.supportFragmentManager, materialDatePicker.toString())
                    // The listener is attached after show, and a confirmed selection is passed to
                    // onDateRangeSelected.
                    materialDatePicker.addOnPositiveButtonClickListener(DatePickerPositiveClickAdapter(activity::onDateRangeSelected))
                }
            }
            else -> {
                // Forwards the tapped position together with the whole image list
                (target as FeedImageDelegateAdapter.FeedImageViewHolder).listener.onImageClicked(which, payload as List<FeedImage>)
            }
        }
    }
}
