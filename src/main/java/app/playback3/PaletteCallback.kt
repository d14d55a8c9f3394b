/*
 * Applies a generated palette to the presenter's view when one is given, then releases the
 * loader's image in either case.
 */
package app.playback3

import androidx.palette.graphics.Palette
import app.support.BitmapLoader

class PaletteCallback(val loader: BitmapLoader, val presenter: PlayerPresenter) : BitmapLoader.PaletteListener {
  override fun onPaletteGenerated(palette: Palette?) {
    palette?.let {
      presenter.view.applyPalette(it)
    }

    loader.releaseImage()
  }
}
