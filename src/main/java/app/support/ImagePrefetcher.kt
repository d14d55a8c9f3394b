/*
 * Warms Fresco's bitmap memory cache for a url. prefetch itself reports nothing; listener is read
 * by FallbackBitmapSubscriber.
 */
package app.support

import android.graphics.Bitmap
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest

class ImagePrefetcher {
    val pipeline = Fresco.getImagePipeline()

    var listener: PrefetchListener? = null


    fun prefetch(url: String){
        val request = ImageRequest.fromUri(url)
        pipeline.prefetchToBitmapCache(request, null)
    }


    interface PrefetchListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }
}
