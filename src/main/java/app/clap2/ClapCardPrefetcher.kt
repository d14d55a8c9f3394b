/*
 * Builds an off-screen clap card view and emits it as a bitmap through an RxJava Single. subscribe
 * inflates the card layout, sizes the front image from the card's measured size and sets the
 * supplied front bitmap, then hands the view to CoverBitmapCallback, which draws the cover behind
 * it and calls onSuccess with the rendered card. When the card has a cover URL, the callback
 * becomes the activity prefetcher's listener and the cover is looked up in Fresco's bitmap cache;
 * without one, the callback runs at once with a null bitmap.
 */
package app.clap2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.support.BitmapLoader
import app.support.FallbackBitmapSubscriber
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.math.roundToInt

internal class ClapCardPrefetcher(
    private val activity: ClapCardActivity,
    private val cardFrontBitmap: Bitmap,
    private val clapCard: ClapCard,
) : SingleOnSubscribe<Bitmap> {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        with(activity) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val clapCardView = inflater.inflate(R.layout.view_clap_card, null)
            val clapCardFront = clapCardView.findViewById<ImageView>(R.id.card_front)
            val cardCover = clapCardView.findViewById<SimpleDraweeView>(R.id.card_background)

            val params = clapCardFront.layoutParams as ViewGroup.MarginLayoutParams

            // Passing the UNSPECIFIED mode constant as a whole spec means size 0 with no limit, so
            // the view measures at the size its layout asks for.
            clapCardView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The front takes 37.5% of the card's width and 37.8% of its height; an 800 x 1000
            // measured card gives a 300 x 378 front.
            params.width = (clapCardView.measuredWidth * 0.375).roundToInt()
            params.height = (clapCardView.measuredHeight * 0.378).roundToInt()
            clapCardFront.layoutParams = params
            clapCardFront.setImageBitmap(cardFrontBitmap)

            // A null clapCardMaster or cover takes the elvis branch, which calls the callback
            // directly with null so the card still renders with the fallback cover and the Single
            // still succeeds.
            clapCard.clapCardMaster?.cover?.let { cover ->
                prefetcher.listener =
                    CoverBitmapCallback(this, emitter, clapCardView, cardCover)

                val helper = BitmapLoader()
                ClapCardActivity.loaders.add(helper)

                // Fetch the cover from the bitmap cache
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(cover)).build()!!
                // Only Fresco's in-memory bitmap cache is queried here, with no caller context;
                // CallerThreadExecutor runs the subscriber on whichever thread delivers the
                // result.
                val dataSource = prefetcher.pipeline.fetchImageFromBitmapCache(request, null)
                dataSource.subscribe(
                    FallbackBitmapSubscriber(prefetcher, helper, cover),
                    CallerThreadExecutor.getInstance(),
                )
            } ?: CoverBitmapCallback(this, emitter, clapCardView, cardCover).onBitmapLoaded(null)
        }
    }
}
