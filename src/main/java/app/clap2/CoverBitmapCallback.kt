/*
 * Finishes a clap card render: it blurs the loaded cover bitmap, or falls back to the logo, shows
 * it in the card's background view, then draws the whole card view into a new bitmap and delivers
 * it to the waiting Single. It is the listener end of ClapCardPrefetcher and keeps no state beyond
 * the activity, emitter and views it is given.
 */
package app.clap2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import app.support.ImagePrefetcher
import io.reactivex.SingleEmitter
import kotlin.math.roundToInt

internal class CoverBitmapCallback(
    private val activity: ClapCardActivity,
    private val emitter: SingleEmitter<Bitmap>,
    private val view: View,
    private val imageView: SimpleDraweeView
) : ImagePrefetcher.PrefetchListener {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // The cover is shrunk to 40% before blurring, so a 1000 x 600 cover becomes 400 x 240,
        // which cuts the blur's work; a null bitmap skips all this and decodes logo_with_text
        // instead.
        val scaledBitmap = bitmap?.let {
            // blur bitmap using RenderScript on a downscaled copy
            val scale = 0.4f
            val smallWidth = (it.width * scale).roundToInt()
            val smallHeight = (it.height * scale).roundToInt()
            val smallBitmap = Bitmap.createScaledBitmap(it, smallWidth, smallHeight, false)
            // output has the same size as smallBitmap, which the two Allocations need because the
            // blur writes pixel for pixel.
            val output = Bitmap.createBitmap(smallBitmap)

            val rs = RenderScript.create(activity)
            // U8_4 matches the four bytes per pixel of an ARGB_8888 bitmap.
            val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val input = Allocation.createFromBitmap(rs, smallBitmap)
            val outputAlloc = Allocation.createFromBitmap(rs, output)
            // RenderScript accepts blur radii above 0 up to 25.
            intrinsicBlur.setRadius(7.5f)
            intrinsicBlur.setInput(input)
            intrinsicBlur.forEach(outputAlloc)
            outputAlloc.copyTo(output)
            // A new RenderScript context is created on each call, so every native resource is
            // released here before returning.
            input.destroy()
            outputAlloc.destroy()
            intrinsicBlur.destroy()
            rs.destroy()

            output
        } ?: BitmapFactory.decodeResource(activity.resources, R.drawable.logo_with_text)

        val drawable = RoundedBitmapDrawableFactory.create(activity.resources, scaledBitmap).apply {
            setAntiAlias(true)
        }
        imageView.setImageDrawable(drawable)

        // draw clap card view on bitmap
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The view is measured again now that the front and cover are set, then laid out, because
        // draw on an unlaid-out view paints nothing at the right positions.
        val bitmapResult = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmapResult)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(bitmapCanvas)
        // Completes the Single on the thread this callback runs on.
        emitter.onSuccess(bitmapResult)
    }
}
