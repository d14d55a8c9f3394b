/*
 * Lists weekly chart cards, each showing a cover and a genre name. On the first bind of a
 * position, the background resets to the default color and a BitmapLoader fetches the cover.
 * PaletteColorCallback then animates the background to the cover's dominant color and caches the
 * palette by position, and later binds of that position reuse the cached palette directly.
 * Committing a new list empties the cache. Clicks pass the genre, year, week and cover view to the
 * ChartClickListener.
 */
package app.weeklychart

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.Exclusive
import app.logging.AppLog
import app.support.BitmapLoader
import app.support.ChartsGenre
import app.support.GradientColorUpdateListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import java.util.HashMap

class WeeklyChartAdapter(
    private val listener: ChartClickListener
) : ListAdapter<WeeklyChartAdapter.WeeklyChart, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Palettes keyed by adapter position; PaletteColorCallback fills them and onBindViewHolder
     * reads them.
     */
    private val palettes = HashMap<Int, Palette>()

    override fun onCurrentListChanged(
        previousList: MutableList<WeeklyChart>,
        currentList: MutableList<WeeklyChart>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Positions may now hold different entries, so cached palettes no longer apply.
        palettes.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            else -> WeeklyChartViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_ranking_chart,
                    parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only WeeklyChartViewHolder.
        val chartHolder = holder as WeeklyChartViewHolder
        val weeklyChart = getItem(position)
        val song = weeklyChart.song
        song.name
        song.user?.profile?.nickname
        TextUtils.isEmpty(song.lyrics)
        TextUtils.isEmpty(song.synopsis)
        song.isLike
        song.name
        song.user
        song.length
        song.exclusive
        Exclusive.ExclusiveFactory
        song.aiUsage
        song.isLikelyAi
        song.user?.lordeRio?.fansName
        song.album?.name
        // Each position gets its own transition name; for example, the fourth card gets
        // CHARTS_GENRE_3.
        chartHolder.cover.transitionName = "CHARTS_GENRE_$position"
        chartHolder.cover.setImageURI(song.image?.let { Uri.parse(it) })
        chartHolder.title.text = chartHolder.itemView.context.getString(weeklyChart.genre.displayNameId)
        chartHolder.itemView.setOnClickListener {
            // The lambda captures the chart from this bind, so a recycled holder reports the entry
            // it was most recently bound to.
            listener.onChartClick(weeklyChart.genre, weeklyChart.year, weeklyChart.week, chartHolder.cover)
        }
        // The default card color is the animation's starting point and also the fallback when the
        // palette has no dominant color.
        val color = ContextCompat.getColor(chartHolder.itemView.context, R.color.chart_card_background)
        var textColor: Int? = null
        if (palettes.containsKey(position)) {
            val palette = palettes[position]
            // The item layout's background must be a GradientDrawable, or this cast throws.
            val drawable = chartHolder.itemView.background as GradientDrawable
            if (palette != null) {
                ValueAnimator().apply {
                    addUpdateListener(GradientColorUpdateListener(drawable))
                    setIntValues(color, palette.getDominantColor(color))
                    setEvaluator(ArgbEvaluator())
                    interpolator = DecelerateInterpolator()
                    duration = 300
                    start()
                }
            }
            // Uses the same rule as PaletteColorCallback: lightness above 0.9 with saturation at
            // most 0.15 gives black. Without a dominant swatch, the title color is left unchanged.
            if (palette?.dominantSwatch != null) {
                val hsl = palette.dominantSwatch!!.hsl
                textColor = if (hsl[2] > 0.9f && hsl[1] <= 0.15f) {
                    Color.BLACK
                } else {
                    palette.dominantSwatch!!.bodyTextColor
                }
            }
            textColor?.let { chartHolder.title.setTextColor(it) }
            AppLog.log(AppLog.instance, "WeeklyChartAdapter", "Color Apply position: $position")
        } else {
            val drawable = chartHolder.itemView.background as GradientDrawable
            // Animating from the default color to itself resets a recycled card's background
            // before the new cover's palette arrives.
            ValueAnimator().apply {
                addUpdateListener(GradientColorUpdateListener(drawable))
                setIntValues(color, color)
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                duration = 300
                start()
            }
            // Each bind creates a new loader. The callback receives it so that it can release the
            // image after handling the palette.
            val loader = BitmapLoader()
            loader.paletteListener = PaletteColorCallback(drawable, color, palettes, position, loader, chartHolder)
            val uri = song.image?.let { Uri.parse(it) }
            // Without an image, nothing is fetched and no palette gets cached, so every later bind
            // of this position takes this branch again.
            if (uri != null) {
                loader.fetchUrl(uri.toString())
            }
        }
    }

    class WeeklyChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: SimpleDraweeView = itemView.findViewById(R.id.item_song_thumb)
        val title: TextView = itemView.findViewById(R.id.item_rank)

        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    class WeeklyChartDiffCallback : DiffUtil.ItemCallback<WeeklyChart>() {
        /**
         * Items match by song id, so the same song in two genres counts as the same item.
         */
        override fun areItemsTheSame(oldItem: WeeklyChart, newItem: WeeklyChart): Boolean =
            oldItem.song.id == newItem.song.id

        override fun areContentsTheSame(oldItem: WeeklyChart, newItem: WeeklyChart): Boolean =
            oldItem == newItem
    }

    data class WeeklyChart(
        val song: Song,
        val genre: ChartsGenre,
        val year: Int,
        val week: Int
    )

    interface ChartClickListener {
        fun onChartClick(
            genre: ChartsGenre,
            year: Int,
            week: Int,
            cover: SimpleDraweeView
        )
    }

    companion object {
        val DIFF_CALLBACK = WeeklyChartDiffCallback()
    }
}
