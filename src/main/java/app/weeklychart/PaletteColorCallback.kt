/*
 * Receives the palette that BitmapLoader extracts from a chart cover and applies it to one card.
 * The card's gradient background animates from the start color to the dominant color, and the
 * title gets a readable text color. The palette is then cached under the card's position so that
 * WeeklyChartAdapter can reuse it on rebinding.
 */
package app.weeklychart

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.animation.DecelerateInterpolator
import androidx.palette.graphics.Palette
import app.support.BitmapLoader
import app.support.GradientColorUpdateListener
import app.weeklychart.WeeklyChartAdapter.WeeklyChartViewHolder

class PaletteColorCallback(
    private val drawable: GradientDrawable,
    private val startColor: Int,
    private val paletteMap: MutableMap<Int, Palette>,
    private val position: Int,
    private val loader: BitmapLoader,
    private val holder: WeeklyChartViewHolder
) : BitmapLoader.PaletteListener {

    override fun onPaletteGenerated(palette: Palette?) {
        palette?.let {
            val colorFrom = startColor
            val colorTo = it.getDominantColor(colorFrom)
            ValueAnimator().apply {
                addUpdateListener(GradientColorUpdateListener(drawable))
                setIntValues(colorFrom, colorTo)
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                duration = 300
                start()
            }

            val bodyTextColor: Int? = it.dominantSwatch?.let { swatch ->
                if (swatch.hsl[2] > 0.9f && swatch.hsl[1] <= 0.15f) {
                    Color.BLACK
                } else {
                    swatch.bodyTextColor
                }
            }
            bodyTextColor?.let { c ->
                holder.title.setTextColor(c)
            }
            paletteMap[position] = it
        }
        // Runs even when the palette is null, so the loader's image is released in every case.
        loader.releaseImage()
    }
}
