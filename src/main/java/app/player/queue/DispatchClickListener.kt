/*
 * Click handler for the queue's like button and for weekly chart items. Besides the target and
 * payload, it keeps the RecyclerView holder so it can read that holder's views at click time. Kind
 * 0 sends a like toggle, and any other kind sends a chart click.
 */
package app.player.queue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.weeklychart.WeeklyChartAdapter
import com.lorvinix.lorvinix.model.domain.Song

class DispatchClickListener(
        private val target: Any,
        private val payload: Any,
        private val holder: RecyclerView.ViewHolder,
        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (kind) {
            // The new like state is the opposite of the button's current isSelected, so a selected
            // button reports false.
            0 -> {// PlayerQueueAdapter.PlayerItemListener
                (target as PlayerQueueAdapter.PlayerItemListener).onLikeChanged(
                    payload as Song,
                    !(holder as PlayerQueueAdapter.PlayerItemViewHolder).likeImageButton.isSelected

                )
            }

            else -> {// WeeklyChartAdapter.ChartClickListener
                (target as WeeklyChartAdapter.ChartClickListener).onChartClick(
                    (payload as WeeklyChartAdapter.WeeklyChart).genre,
                    payload.year,
                    payload.week,
                    (holder as WeeklyChartAdapter.WeeklyChartViewHolder).cover)
            }
        }
    }

}
