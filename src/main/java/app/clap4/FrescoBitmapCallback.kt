/*
 * Turns BitmapLoader's callback into the result of an RxJava Single, and it always succeeds. A
 * loaded bitmap is emitted as it is. A null bitmap is replaced by the ic_clap drawable, decoded
 * with the resources of the holder's item view. This callback never reports an error to the
 * emitter.
 */
package app.clap4

import com.lorvinix.lorvinix.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.support.BitmapLoader
import io.reactivex.SingleEmitter

class FrescoBitmapCallback(val emitter: SingleEmitter<Bitmap>, val presenter: ClapCollectionAdapter.CardViewHolder) : BitmapLoader.BitmapListener {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            emitter.onSuccess(bitmap)
        } else {
            // fall back to the bundled drawable when the cover could not be fetched
            val defaultBitmap = BitmapFactory.decodeResource(
                presenter.itemView.resources,
                R.drawable.ic_clap
            )
            emitter.onSuccess(defaultBitmap)
        }
    }
}
