/*
 * Produces a Single of a clap card's cover bitmap. On subscription it sets a FrescoBitmapCallback
 * as the BitmapLoader's listener and starts fetching the card master's cover URI. The callback
 * then completes the Single.
 */
package app.clap4

import android.graphics.Bitmap
import app.support.BitmapLoader
import com.facebook.imagepipeline.request.ImageRequest
import com.lorvinix.lorvinix.model.domain.ClapCard
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class CoverImageSubscriber(
    val fetchHelper: BitmapLoader,
    val clapCard: ClapCard,
    val presenter: ClapCollectionAdapter.CardViewHolder
) : SingleOnSubscribe<Bitmap> {
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        // This replaces any listener already on the loader, so results go to the most recent
        // subscription's emitter.
        fetchHelper.listener = FrescoBitmapCallback(emitter, presenter)
        fetchHelper.fetchBitmap(
            ImageRequest.fromUri(clapCard.clapCardMaster!!.cover),
            true
        )
    }
}
