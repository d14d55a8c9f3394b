package app.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.palette.graphics.Palette
import app.support.BitmapLoader

/**
 * Shows a loaded bitmap in the image view behind a screen's header, tinted with the bitmap's dark
 * muted color so the text over it stays readable. The loader's image is released once shown.
 */
class PaletteBackground(
    private val imageView: ImageView,
    private val loader: BitmapLoader
) : BitmapLoader.BitmapListener {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A failed load leaves the background as it was.
        if (bitmap == null) return
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        loader.releaseImage()
        imageView.setImageBitmap(copy)
        val color = Palette.from(copy).generate().getDarkMutedColor(0)
        if (color != 0) {
            imageView.setColorFilter((color and 0x00FFFFFF) or 0x80000000.toInt())
        }
    }
}
